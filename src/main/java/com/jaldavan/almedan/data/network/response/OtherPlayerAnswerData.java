/*
 * Holds one answer given by the other player, with question id, chosen answer, timing and
 * correctness, under explicit JSON keys.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherPlayerAnswerData implements Serializable {
    @SerializedName("questionId")
    private String questionId;
    @SerializedName("answerNo")
    private double answerNo;
    @SerializedName("result")
    private boolean result;
    @SerializedName("answerTime")
    private double answerTime;
    /**
     * result and isCorrect are separate keys, each kept as sent.
     */
    @SerializedName("isCorrect")
    private boolean isCorrect;

    /**
     * answerNo comes in as an int but is widened to double, so 2 is stored as 2.0 and getAnswerNo
     * returns 2.0.
     */
    public OtherPlayerAnswerData(String questionId, int answerNo, boolean result, double answerTime, boolean isCorrect) {
        this.questionId = questionId;
        this.answerNo = answerNo;
        this.result = result;
        this.answerTime = answerTime;
        this.isCorrect = isCorrect;
    }

    public String getQuestionId() {
        return questionId;
    }

    public double getAnswerNo() {
        return answerNo;
    }

    public boolean isResult() {
        return result;
    }

    public double getAnswerTime() {
        return answerTime;
    }

    public boolean getIsCorrect() {
        return isCorrect;
    }
}
