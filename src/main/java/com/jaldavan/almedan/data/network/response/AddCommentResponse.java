/*
 * Envelope whose result is the added Comment, null when the JSON has no result.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.Comment;

public class AddCommentResponse extends BaseResponse {

    private Comment result;

    public Comment getResult() {
        return result;
    }
}
