package app.casino.tracking

import app.livechat.LiveChatRepository

public class LiveChatUseCase(
    private val liveChat: LiveChatRepository,
) {
    public suspend fun startLiveChat(
        pos: String,
        game: String,
        slug: String,
        description: String,
    ) {
        // Arguments are passed on unchanged and in the same order.
        liveChat.startChat(pos, game, slug, description)
    }
}
