/*
 * Request body with the reply text, fixed at construction.
 */
package com.jaldavan.almedan.data.network.request;

public class ReplyParam {
    private String content;

    public ReplyParam(String content) {
        this.content = content;
    }
}
