/*
 * Holds one game's identifier, icon URL, launch URL and optional user-agent override.
 */
package com.dravivo.casino.ui.loggedin

data class GameData(
    val gameId: String,
    val gameIconUrl: String,
    val gameUrl: String,
    val userAgentOverride: String?
)
