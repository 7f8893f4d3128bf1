/*
 * Builds the navigation action to the permission-required destination and puts the version name
 * into its argument Bundle.
 */
package com.dravivo.feature.updater.presentation.sideload

import android.os.Bundle
import androidx.navigation.NavDirections
import updater.R

class SideloadUpdateFragmentDirections private constructor() {
    private data class ActionPermissionRequired(
        val versionName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_permission_required

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key has to match the argument name the destination reads. Each access builds
                // a new Bundle.
                result.putString("versionName", this.versionName)
                return result
            }
    }

    companion object {
        fun actionPermissionRequired(versionName: String): NavDirections =
            ActionPermissionRequired(versionName)
    }
}
