/*
 * Navigation target for a game. internalRouteChanged stays null unless a route change is attached.
 */
package com.dravivo.casino.ui.loggedin.game

import com.dravivo.common.casino.data.model.wrapper.WebsiteRouteChangedResponse

data class GameNavigable(
    val gameId: String,
    val url: String,
    val isInternal: Boolean,
    val internalRouteChanged: WebsiteRouteChangedResponse? = null
)
