/*
 * Passes the position, game, slug and description unchanged to LiveChat.startChat.
 */
package app.casino.tracking

import com.dravivo.casino.ui.livechat.LiveChat

public class LiveChatUseCase(
    private val liveChat: LiveChat,
) {
    public suspend fun startLiveChat(
        pos: String,
        game: String,
        slug: String,
        description: String,
    ) {
        liveChat.startChat(pos, game, slug, description)
    }
}
