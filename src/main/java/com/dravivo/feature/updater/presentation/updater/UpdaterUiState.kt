/*
 * Holds the updater screen's state: whether a Play Store check is running.
 */
package com.dravivo.feature.updater.presentation.updater

data class UpdaterUiState(
    val isCheckingForPlayStoreUpdates: Boolean,
)
