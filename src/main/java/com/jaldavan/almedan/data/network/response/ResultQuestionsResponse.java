/*
 * Wraps a "Questions" array of QuestionModel at the top level rather than under "data", with a
 * setter so the list can be replaced in code.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResultQuestionsResponse implements Serializable {

    public void setQuestionMOdelList(List<QuestionModel> questionMOdelList) {
        this.questionMOdelList = questionMOdelList;
    }

    public List<QuestionModel> getQuestionMOdelList() {
        return questionMOdelList;
    }

    @SerializedName("Questions")

    private List<QuestionModel> questionMOdelList;
}
