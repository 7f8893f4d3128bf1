package com.dravivo.casino.ui.livechat

import android.app.Activity

/**
 * The in-app support chat of the logged-in player.
 */
interface LiveChat {
    fun isEnabled(): Boolean
    fun initialize(activity: Activity)
    fun startChat(token: String, userId: String, email: String, sessionToken: String)
    fun openChat()
    fun hideChat()
    fun close()
}
