// A stand-in for the LiveChat in-app chat SDK, which no registry serves: the kinds of chat window
// error its listener is told of.
package com.livechatinc.inappchat

enum class ChatWindowErrorType {
    WebViewClient,
    NoInternetConnection,
    InitialConfiguration,
    Console,
}
