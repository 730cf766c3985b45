/*
 * BaseResponse whose result is a plain string, null when the JSON has none.
 */
package com.jaldavan.almedan.data.model;

import com.jaldavan.almedan.data.network.response.BaseResponse;

public class UpdateProfileImageResponse extends BaseResponse {

    private String result;

    public String getResult() {
        return result;
    }
}
