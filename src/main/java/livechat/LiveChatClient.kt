package livechat

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import casino.env.CasinoEnv
import com.dravivo.casino.ui.livechat.LiveChat
import com.dravivo.casino.ui.livechat.LiveChatListener
import com.livechatinc.inappchat.ChatWindowView
import feature.flags.FeatureManager

/**
 * The chat is enabled once a player's chat has been started at login, and closed at logout. Its
 * window sits, hidden until opened, over the activity that initialized it.
 */
class LiveChatClient(
    application: Application,
    featureManager: FeatureManager,
    casinoEnv: CasinoEnv,
) : LiveChat {

    private var visitorEmail: String? = null
    private var chatWindow: ChatWindowView? = null
    private var listener: LiveChatListener? = null

    fun setChatWindowListener(listener: LiveChatListener?) {
        this.listener = listener
    }

    override fun isEnabled(): Boolean = visitorEmail != null

    override fun initialize(activity: Activity) {
        if (!isEnabled()) return
        removeWindow()
        val window = ChatWindowView(activity).apply { visibility = View.GONE }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(window)
        chatWindow = window
        // Reported after the caller has set its listener, as the window finishes loading later.
        window.post { listener?.onWindowInitialized(window) }
    }

    override fun startChat(token: String, userId: String, email: String, sessionToken: String) {
        visitorEmail = email
    }

    override fun openChat() {
        chatWindow?.let {
            it.visibility = View.VISIBLE
            listener?.onChatWindowVisibilityChanged(true)
        }
    }

    override fun hideChat() {
        chatWindow?.let {
            it.visibility = View.GONE
            listener?.onChatWindowVisibilityChanged(false)
        }
    }

    override fun close() {
        removeWindow()
        visitorEmail = null
    }

    private fun removeWindow() {
        chatWindow?.let { (it.parent as? ViewGroup)?.removeView(it) }
        chatWindow = null
    }
}
