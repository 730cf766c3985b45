/*
 * Extends BaseResponse with a single Stats result, handed back unchanged by its getter.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.Stats;

public class StatsResponse extends BaseResponse {

    private Stats result;

    public Stats getResult() {
        return result;
    }
}
