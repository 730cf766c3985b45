/*
 * Wraps the chat-blocked status as a String under JSON key "chatIsBlocked", which isChatIsBlocked
 * returns unparsed rather than as a boolean.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ChatStatusModel {

    @SerializedName("chatIsBlocked")
    String chatIsBlocked;

    public ChatStatusModel(String chatIsBlocked) {
        this.chatIsBlocked = chatIsBlocked;
    }

    public String isChatIsBlocked() {
        return chatIsBlocked;
    }
}
