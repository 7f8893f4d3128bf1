/*
 * Screen state that holds only whether the game's loading indicator is shown.
 */
package com.dravivo.casino.ui.loggedin.game

data class GameUiState(
    val showLoadingIndicator: Boolean
)
