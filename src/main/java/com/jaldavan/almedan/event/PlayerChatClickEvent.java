/*
 * Carries three strings, a conversation id, a picture URI and a user name, stored exactly as
 * passed with no checks, so any of them may be null. Each has a getter and none has a setter.
 */
package com.jaldavan.almedan.event;

public class PlayerChatClickEvent {

    private String conversationId,pictureUri,username;
    public PlayerChatClickEvent(String conversationId,String pictureUri,String username) {
        this.conversationId=conversationId;
        this.pictureUri=pictureUri;
        this.username=username;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getPictureUri() {
        return pictureUri;
    }

    public String getUsername() {
        return username;
    }
}
