/*
 * Payload for loading a game: its URL, the site URL and the URL-matching patterns.
 */
package com.dravivo.casino.ui.loggedin.game

data class LoadGameData(
    val gameUrl: String,
    val siteUrl: String,
    val gameUrlMatchers: Set<Regex>
)
