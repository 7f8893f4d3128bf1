package com.dravivo.casino.ui.error

import androidx.navigation.NavDirections
import navigation.NavigationActions

class ErrorDirections {
    companion object {
        /**
         * Screens here reach the login action of NavigationActions only through this wrapper.
         */
        fun navigationAction(): NavDirections = NavigationActions.openLogin()
    }
}
