// A stand-in for the LiveChat in-app chat SDK, which no registry serves: a message that arrived
// in the chat.
package com.livechatinc.inappchat.models

class NewMessageModel(val text: String, val author: Author) {
    class Author(val name: String)
}
