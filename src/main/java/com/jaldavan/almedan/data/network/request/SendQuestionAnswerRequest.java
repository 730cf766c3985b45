/*
 * Builds the body that reports one answered question: the question and player game, the chosen
 * answer number, whether it was right, how long it took, the assistance used, the question's
 * position, both players as UserData, and the game's type, category and daily game id. The
 * constructor logs every argument to standard output and then stores it. Only answerNo can be read
 * back.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;
import com.jaldavan.almedan.data.network.response.BaseResponse;

public class SendQuestionAnswerRequest extends BaseResponse {
    @SerializedName("questionId")
    private String questionId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("playerGameId")
    private String playerGameId;
    @SerializedName("answerNo")
    private int answerNo;
    @SerializedName("result")
    private boolean result;
    @SerializedName("answerTime")
    private double answerTime;
    /**
     * Sent as one String under JSON key "assistance", not as a JSON list, so any several values
     * must already be joined by the caller.
     */
    @SerializedName("assistance")
    private String assistanceList;
    @SerializedName("questionNumber")
    private int questionNumber;
    @SerializedName("userOne")
    private UserData userOne;
    @SerializedName("userTwo")
    private UserData userTwo;

    @SerializedName("type")
    private int type;

    @SerializedName("dailyGameId")
    private String dailyGameId;

    @SerializedName("category")
    private String category;

    /**
     * Assistance types a player can use on a question.
     */
    public enum AssistanceEnum {
        fifty_fifty, correct_anwer, second_chance
    }

    /**
     * Parameter order differs from field order: type comes third, and category precedes
     * dailyGameId at the end. Seven parameters are Strings, so passing two of them in swapped
     * positions compiles without error and sends the wrong values.
     */
    public SendQuestionAnswerRequest(String questionId, String userId, int type, String playerGameId, int answerNo, boolean result, double answerTime, String assistanceList, int questionNumber, UserData userOne, UserData userTwo, String category, String dailyGameId) {


        System.out.println("_____________send Answer/  questionId : " + questionId + " , userId : " + userId + " playerGameId : " + playerGameId + " , answerNo : " + answerNo + " ,result :  " + result + " ,answerTime: " + answerTime + " ,assistanceList :  " + assistanceList + ", questionNumber: " + questionNumber + " , type :" + type + " , category : " + category + " , dailyGameId : " + dailyGameId);
        this.questionId = questionId;
        this.userId = userId;
        this.playerGameId = playerGameId;
        this.answerNo = answerNo;
        this.result = result;
        this.answerTime = answerTime;
        this.assistanceList = assistanceList;
        this.questionNumber = questionNumber;
        this.userOne = userOne;
        this.userTwo = userTwo;
        this.type = type;
        this.dailyGameId = dailyGameId;
        this.category = category;

    }

    public int getAnswerNo() {
        return answerNo;
    }
}
