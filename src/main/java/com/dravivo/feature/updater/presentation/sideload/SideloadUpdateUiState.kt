/*
 * Download flag plus a one-shot error Event, where null means no error.
 */
package com.dravivo.feature.updater.presentation.sideload

import event.Event

data class SideloadUpdateUiState(
    val isDownloadingApk: Boolean,
    val error: Event<SideloadUpdateError?>
)
