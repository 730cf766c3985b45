/*
 * Maps a reply whose "result" object is read as QuestionsResponse.ResultResponse, holding "Status"
 * and "Questions". The ResultResponse nested in this class has the same shape but is not the type
 * that field uses.
 */
package com.jaldavan.almedan.data.network.response;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VerifyDialyGameResponse extends BaseResponse {
    @SerializedName("result")

    private QuestionsResponse.ResultResponse resultResponse;


    public QuestionsResponse.ResultResponse getResultResponse() {
        return resultResponse;
    }

    /**
     * Parses message and binds it as a QuestionsResponse, whose questions sit under "data" rather
     * than "result". This instance is left unchanged, and on any exception the method logs with
     * tag "Error" and returns null.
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
