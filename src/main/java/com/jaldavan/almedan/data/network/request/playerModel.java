/*
 * Describes one player with id, username, game-player id and a real-player flag, each under a
 * matching JSON key. GameResultRequest and OtherPlayerAnswerRequest each hold two of these and
 * call all four getters in their constructors' log lines.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class playerModel {
    @SerializedName("id")
    private String id;

    @SerializedName("username")
    private String username;

    @SerializedName("gamePlayer")
    private String gamePlayer;

    @SerializedName("isReal")
    private boolean isReal;


    public playerModel(String id, String username, String gamePlayer, boolean isReal) {
        this.id = id;
        this.username = username;
        this.gamePlayer = gamePlayer;
        this.isReal = isReal;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getGamePlayer() {
        return gamePlayer;
    }

    public boolean isReal() {
        return isReal;
    }
}
