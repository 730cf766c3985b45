/*
 * Wraps a final game result, bound from the JSON key result into answerResult; getFinalResultDummy
 * builds one from an embedded string instead of a network reply.
 */
package com.jaldavan.almedan.data.network.response;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.jaldavan.almedan.data.network.request.FinialGameResult;

public class FinialGameResultResponse extends BaseResponse {
    @SerializedName("result")
    private FinialGameResult answerResult;

    public FinialGameResult getAnswerResult() {
        return answerResult;
    }

    public void setAnswerResult(FinialGameResult answerResult) {
        this.answerResult = answerResult;
    }

    public static FinialGameResultResponse getFinalResultDummy() {
        try{
            // JsonParser parses leniently, so the = separators and unquoted values in this string
            // are accepted; any failure is logged under tag Error and yields null.
            final String finalResult = "{success=true, result={result=win, myTotalCorrectAnswer=3.0, otherTotalCorrectAnswer=4.0, myTotalPoints=83.0, otherTotalPoints=83.0}}";
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(finalResult);
            return new Gson().fromJson(element,FinialGameResultResponse.class);
        }catch (Exception e){
            Log.d("Error",e.toString());
        }
        return null;
    }
}
