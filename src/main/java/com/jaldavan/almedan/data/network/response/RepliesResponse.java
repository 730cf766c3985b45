/*
 * Extends BaseResponse with a result field holding a list of Reply objects, returned unchanged by
 * its getter.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.Reply;

import java.util.List;

public class RepliesResponse extends BaseResponse {

    private List<Reply> result;

    public List<Reply> getResult() {
        return result;
    }
}
