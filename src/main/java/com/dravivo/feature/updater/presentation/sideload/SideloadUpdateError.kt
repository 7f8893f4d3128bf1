/*
 * Error kinds for the sideload state: failed retrievals become ErrorUnknown, cancelled ones
 * ErrorNetwork.
 */
package com.dravivo.feature.updater.presentation.sideload

sealed class SideloadUpdateError {
    object ErrorUnknown : SideloadUpdateError()
    object ErrorNetwork : SideloadUpdateError()
}
