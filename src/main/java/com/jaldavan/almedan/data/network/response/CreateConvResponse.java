/*
 * Envelope whose result is the Conversation the server returns after creating one.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.Conversation;

public class CreateConvResponse extends BaseResponse {

    private Conversation result;

    public Conversation getResult() {
        return result;
    }
}
