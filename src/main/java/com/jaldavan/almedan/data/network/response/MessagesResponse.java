/*
 * Envelope whose result is a list of Message, each with content and sender.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.Message;

import java.util.List;

public class MessagesResponse extends BaseResponse {

    private List<Message> result;

    public List<Message> getResult() {
        return result;
    }
}
