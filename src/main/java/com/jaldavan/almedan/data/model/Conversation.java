/*
 * Conversation as parsed from chat responses: id, participants, the last Message and a read flag.
 */
package com.jaldavan.almedan.data.model;

import java.util.List;

public class Conversation {

    private String id;
    /**
     * Null when the JSON has no users field; no default list is set.
     */
    private List<User> users;
    private Message lastMessage;
    private boolean read;

    public String getId() {
        return id;
    }

    public List<User> getUsers() {
        return users;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public boolean isRead() {
        return read;
    }
}
