/*
 * Offers the only navigation action out of the reset-password screen: a close action that carries
 * no arguments.
 */
package com.dravivo.feature.authentication.presentation.authentication.forgotpassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ids.ViewIds

class ResetPasswordFragmentDirections private constructor() {
    companion object {
        val closeAction: NavDirections get() = ActionOnlyNavDirections(ViewIds.closeActionId)
    }
}
