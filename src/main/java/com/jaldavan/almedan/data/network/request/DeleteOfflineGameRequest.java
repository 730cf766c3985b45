/*
 * Carries one daily game id under JSON key "dailyGameId" for deleting an offline game.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class DeleteOfflineGameRequest {

    @SerializedName("dailyGameId")
    private String dailyGameId;

    public DeleteOfflineGameRequest(String dailyGameId) {
        this.dailyGameId = dailyGameId;
    }
}
