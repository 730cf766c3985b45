/*
 * Pairs a "success" flag with a MyProfileResponse.ResultBean result; neither field has an
 * annotation, so both map by their Java names.
 */
package com.jaldavan.almedan.data.network.response;

public class UserResponse {
    public boolean isSuccess() {
        return success;
    }

    private boolean success;

public MyProfileResponse.ResultBean getResult() {
    return result;
}

    public void setResult(MyProfileResponse.ResultBean result) {
        this.result = result;
    }

    private MyProfileResponse.ResultBean result;
}
