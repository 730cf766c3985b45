/*
 * Envelope whose result is the added Reply, null when the JSON has no result.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.Reply;

public class AddReplyResponse extends BaseResponse {

    private Reply result;

    public Reply getResult() {
        return result;
    }
}
