/*
 * Envelope whose result is the list of conversations, each with its last message and read flag.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.Conversation;

import java.util.List;

public class ListConversationResponse extends BaseResponse {

    private List<Conversation> result;

    public List<Conversation> getResult() {
        return result;
    }
}
