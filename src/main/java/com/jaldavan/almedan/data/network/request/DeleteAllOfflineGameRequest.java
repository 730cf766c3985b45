/*
 * Sends the given list as the JSON array "dailyGameId"; the list is kept by reference, not copied,
 * so later edits by the caller change what is sent.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteAllOfflineGameRequest {

    @SerializedName("dailyGameId")
    private List<String> dailyGameId;

    public DeleteAllOfflineGameRequest(List<String> dailyGameId) {
        this.dailyGameId = dailyGameId;
    }
}
