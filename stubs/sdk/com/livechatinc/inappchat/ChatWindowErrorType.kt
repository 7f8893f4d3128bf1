// A stand-in for the LiveChat in-app chat SDK, which no registry serves: the type of the chat window
// error its listener is told of (the app names only the type).
package com.livechatinc.inappchat

enum class ChatWindowErrorType
