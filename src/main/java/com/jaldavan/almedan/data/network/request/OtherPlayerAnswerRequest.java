/*
 * Builds a body about the other player's answer: the question id, a counter, the game type, daily
 * game id and category, plus both players as playerModel objects. The constructor logs all
 * arguments and each player's details to standard output before storing them. Only the counter can
 * be read back, through getCounter.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;
import com.jaldavan.almedan.data.network.response.BaseResponse;

public class OtherPlayerAnswerRequest extends BaseResponse {
    @SerializedName("questionId")
    private String questionId;
    @SerializedName("counter")
    private int counter;

    @SerializedName("type")
    private int type;

    @SerializedName("dailyGameId")
    private String dailyGameId;

    @SerializedName("category")
    private String category;

    @SerializedName("userOne")
    private playerModel userOne;

    @SerializedName("userTwo")
    private playerModel userTwo;

    public int getCounter() {
        return counter;
    }

    /**
     * userOne and userTwo must be non-null, because the log lines call their getters before any
     * field is assigned; a null throws NullPointerException. Here dailyGameId comes before
     * category, the reverse of GameResultRequest's parameter order.
     */
    public OtherPlayerAnswerRequest(String questionId, int counter, int type, String dailyGameId, String category, playerModel userOne, playerModel userTwo) {

        System.out.println("---------------- Other Player answer: questionId" + questionId + " , counter : " + counter + ",type : " + type + " , dailyGameId : " + dailyGameId + " , category : " + category);
        System.out.println("----------------  Other Player answer : user one / GamePlayer : " + userOne.getGamePlayer() + " , id : " + userOne.getId() + " , user name : " + userOne.getUsername() + " , real : " + userOne.isReal());
        System.out.println("----------------  Other Player answer : user Two / GamePlayer : " + userTwo.getGamePlayer() + " , id : " + userTwo.getId() + " , user name : " + userTwo.getUsername() + " , real : " + userTwo.isReal());


        this.questionId = questionId;
        this.counter = counter;
        this.type = type;
        this.dailyGameId = dailyGameId;
        this.category = category;
        this.userOne = userOne;
        this.userTwo = userTwo;
    }
}
