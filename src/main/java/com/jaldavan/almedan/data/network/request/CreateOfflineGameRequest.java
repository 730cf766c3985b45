/*
 * Builds the JSON body for creating an offline game, with keys "userId" and "dailyGameId" taken
 * straight from the constructor.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class CreateOfflineGameRequest {

    @SerializedName("userId")
    private String userId;

    @SerializedName("dailyGameId")
    private String dailyGameId;

    public CreateOfflineGameRequest(String userId, String dailyGameId) {
        this.userId = userId;
        this.dailyGameId = dailyGameId;
    }
}
