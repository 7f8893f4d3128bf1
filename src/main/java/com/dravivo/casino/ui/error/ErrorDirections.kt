package com.dravivo.casino.ui.error

import androidx.navigation.NavDirections
import navigation.NavigationActions

class ErrorDirections {
    companion object {
        /**
         * Screens here reach NavigationActions.error() only through this wrapper.
         */
        fun navigationAction(): NavDirections = NavigationActions.error()
    }
}
