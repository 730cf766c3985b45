/*
 * Builds the final-result body for a game: the user, game type, category, daily game id, and both
 * players as playerModel objects under JSON keys "userOne" and "userTwo". The constructor first
 * logs every argument and each player's getters to standard output, then stores the values.
 * getUserId and getUserOne read two of them back.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;
import com.jaldavan.almedan.data.network.response.BaseResponse;

public class GameResultRequest extends BaseResponse {

    @SerializedName("userId")
    private String userId;

    @SerializedName("type")
    private int type;

    @SerializedName("category")
    private String category;

    @SerializedName("dailyGameId")
    private String dailyGameId;

    @SerializedName("userOne")
    private playerModel userOne;

    @SerializedName("userTwo")
    private playerModel userTwo;


    /**
     * Both players must be non-null: the log lines call their getters before any field is set, so
     * a null argument throws NullPointerException and no object is made.
     */
    public GameResultRequest(String userId, int type, String category, String dailyGameId, playerModel userOne, playerModel userTwo) {

        System.out.println("---------------- finial Result : userId" + userId + " , type : " + type + ",category : " + category + " , dailyGameId : " + dailyGameId);
        System.out.println("---------------- finial Result : user one / GamePlayer : " + userOne.getGamePlayer() + " , id : " + userOne.getId() + " , user name : " + userOne.getUsername() + " , real : " + userOne.isReal());
        System.out.println("---------------- finial Result : user Two / GamePlayer : " + userTwo.getGamePlayer() + " , id : " + userTwo.getId() + " , user name : " + userTwo.getUsername() + " , real : " + userTwo.isReal());


        this.userId = userId;
        this.type = type;
        this.category = category;
        this.dailyGameId = dailyGameId;
        this.userOne = userOne;
        this.userTwo = userTwo;
    }

    public String getUserId() {
        return userId;
    }

    public playerModel getUserOne() {
        return userOne;
    }
}
