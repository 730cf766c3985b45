/*
 * Models a message made of an event name and an OtherPlayerAnswerData payload, and parses such
 * messages from JSON text with Gson.
 */
package com.jaldavan.almedan.data.network.response;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

public class AnswerQuestionOtherPlayer {

    @SerializedName("event")
    private String event;


    @SerializedName("data")
    private OtherPlayerAnswerData data;


    public void setEvent(String event) {
        this.event = event;
    }

    public void setData(OtherPlayerAnswerData data) {
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public OtherPlayerAnswerData getData() {
        return data;
    }


    /**
     * Returns a new instance built from responseStr. When the text is null, is not valid JSON or
     * does not fit the fields, it logs the error and returns null instead. The receiver's own
     * event and data are left untouched.
     */
    public AnswerQuestionOtherPlayer convertMessageToObject(String responseStr){
        try{
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(responseStr);
            AnswerQuestionOtherPlayer responseModel = new Gson().fromJson(je, AnswerQuestionOtherPlayer.class);
            return  responseModel;
        }catch (Exception ex){
            Log.d("Error", ex.toString());
            return  null;
        }

    }

}
