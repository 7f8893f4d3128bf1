/*
 * Callbacks from a ChatWindowView about its setup, showing and hiding, new messages, file picking,
 * audio permission requests and errors; onError and handleUri hand a Boolean back to their caller.
 */
package com.dravivo.casino.ui.livechat

import android.content.Intent
import android.net.Uri
import com.livechatinc.inappchat.ChatWindowErrorType
import com.livechatinc.inappchat.ChatWindowView
import com.livechatinc.inappchat.models.NewMessageModel

/**
 * Events of the chat window.
 */
interface LiveChatListener {
    fun onWindowInitialized(fullChatWindow: ChatWindowView)
    fun onChatWindowVisibilityChanged(visible: Boolean)
    fun onNewMessage(model: NewMessageModel?, windowVisible: Boolean)
    fun onStartFilePickerActivity(intent: Intent?, requestCode: Int)
    fun onError(errorType: ChatWindowErrorType?, errorCode: Int, errorDescription: String?): Boolean
    fun onRequestAudioPermissions(permissions: Array<out String>?, requestCode: Int)
    fun handleUri(uri: Uri?): Boolean
}
