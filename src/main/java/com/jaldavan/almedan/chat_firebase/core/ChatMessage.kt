/*
 * Holds one chat message; its defaults give Firebase deserialization a no-argument constructor.
 */
package com.jaldavan.almedan.chat_firebase.core

data class ChatMessage(
    val message_date: String = "",
    val name: String = "",
    val sender_id: String = "",
    val text: String = ""
)
