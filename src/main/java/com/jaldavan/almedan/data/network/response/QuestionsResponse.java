/*
 * Maps a response whose "data" object holds a numeric "Status" and a "Questions" array of
 * QuestionModel. convertMessageToObject builds a fresh instance from a raw JSON string.
 */
package com.jaldavan.almedan.data.network.response;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionsResponse extends BaseResponse {
    @SerializedName("data")
    private ResultResponse resultResponse;


    public ResultResponse getResultResponse() {
        return resultResponse;
    }

    /**
     * Parses message into a JsonElement, then binds it to a new QuestionsResponse and leaves this
     * instance unchanged. On any exception, such as malformed JSON, it logs under tag "Error" and
     * returns null, so callers must check for null.
     */
    public QuestionsResponse convertMessageToObject(String message) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(message);
            Gson gson = new Gson();
            return  gson.fromJson(jsonElement, QuestionsResponse.class);

        } catch (Exception e) {
            Log.d("Error", e.toString());

            return null;
        }

    }

    public class ResultResponse implements Serializable {
        @SerializedName("Status")

        private double Status;
        @SerializedName("Questions")

        private List<QuestionModel> questionMOdelList;

        public double getStatus() {
            return Status;
        }

        public List<QuestionModel> getQuestionMOdelList() {
            return questionMOdelList;
        }
    }
}
