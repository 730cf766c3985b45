/*
 * Reports a question together with the reporting user and a free-text note, under JSON keys
 * "questionId", "userId" and "note".
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class QuestionReportRequest {

    @SerializedName("questionId")
    private String questionId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("note")
    private String note;

    public QuestionReportRequest(String questionId, String userId, String note) {
        this.questionId = questionId;
        this.userId = userId;
        this.note = note;
    }
}
