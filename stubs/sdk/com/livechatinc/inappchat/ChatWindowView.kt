// A stand-in for the LiveChat in-app chat SDK, which no registry serves: the chat window view.
package com.livechatinc.inappchat

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout

class ChatWindowView(context: Context) : FrameLayout(context) {
    /**
     * Results for the window's own file picker would be taken here; this window starts none.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
