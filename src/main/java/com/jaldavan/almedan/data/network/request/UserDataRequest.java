/*
 * Carries one user id under JSON key "userId" to request that user's data.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class UserDataRequest {

    @SerializedName("userId")
    private String userId;

    public UserDataRequest(String userId) {
        this.userId = userId;
    }

}
