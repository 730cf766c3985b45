/*
 * Envelope whose result is a list of Comment; null, not empty, when the field is absent.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.Comment;

import java.util.List;

public class CommentsResponse extends BaseResponse {

    private List<Comment> result;

    public List<Comment> getResult() {
        return result;
    }
}
