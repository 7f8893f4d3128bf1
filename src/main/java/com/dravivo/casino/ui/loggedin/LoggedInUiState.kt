/*
 * Holds the logged-in screen's UI state, currently only its currency code.
 */
package com.dravivo.casino.ui.loggedin

data class LoggedInUiState(
    val currencyCode: String
)
