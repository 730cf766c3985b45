/*
 * One chat message: content and a sender string, read-only after parsing.
 */
package com.jaldavan.almedan.data.model;

public class Message {

    private String content;
    private String sender;

    public String getContent() {
        return content;
    }

    public String getSender() {
        return sender;
    }
}
