/*
 * Request body for one message's content, filled through its setter.
 */
package com.jaldavan.almedan.data.network.request;

public class MessageParam {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
