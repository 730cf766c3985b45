/*
 * Describes one player for the answer request: id, username, game-player id, game type, category,
 * daily game id and whether the player is real, each under its own JSON key.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("id")
    private String id;

    @SerializedName("username")
    private String username;

    @SerializedName("gamePlayer")
    private String gamePlayer;

    @SerializedName("type")
    private int type;

    @SerializedName("category")
    private String category;

    @SerializedName("dailyGameId")
    private String dailyGameId;

    @SerializedName("isReal")
    private boolean isReal;

    /**
     * Assigns first and then logs, calling no method on any argument, so null Strings are accepted
     * and simply print as "null".
     */
    public UserData(String id, String username, String gamePlayer, int type, String category, String dailyGameId, boolean isReal) {
        this.id = id;
        this.username = username;
        this.gamePlayer = gamePlayer;
        this.type = type;
        this.category = category;
        this.dailyGameId = dailyGameId;
        this.isReal = isReal;

        System.out.println("_____________ send Answer questionId / user / id : " + id + " ,username :  " + username + " , gamePlayer : " + gamePlayer + " , type : " + type + " ,category : " + category + " , dailyGameId :" + dailyGameId + " ,isReal:  " + isReal);

    }

}
