/*
 * Carries a user id and a player-game id under JSON keys "userId" and "playerGameId"; both are set
 * once in the constructor.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ReceptionFinalResult {

    @SerializedName("userId")
    private String userId;

    @SerializedName("playerGameId")
    private String playerGameId;

    public ReceptionFinalResult(String userId, String playerGameId) {
        this.userId = userId;
        this.playerGameId = playerGameId;
    }
}
