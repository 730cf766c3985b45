/*
 * Extends BaseResponse with a single Message result, handed back unchanged by its getter.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.Message;

public class SendMessageResponse extends BaseResponse {

    private Message result;

    public Message getResult() {
        return result;
    }
}
