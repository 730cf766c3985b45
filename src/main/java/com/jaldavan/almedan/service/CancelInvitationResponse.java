/*
 * Gson model for a socket message that holds an event name and a data object containing a Player
 * and a DailyGame string. convertMessageToObject parses raw JSON into a new instance and does not
 * fill the one it is called on. When parsing fails it logs the error and returns null.
 */
package com.jaldavan.almedan.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.jaldavan.almedan.data.network.response.BaseResponse;
import com.jaldavan.almedan.data.network.response.Player;

public class CancelInvitationResponse extends BaseResponse {

    @SerializedName("event")
    private String event;
    @SerializedName("data")
    private DataReceived data;

    public String getEvent() {
        return event;
    }
    public DataReceived getData() {
        return data;
    }

    public class DataReceived {

        @SerializedName("Player")
        private Player player;
        @SerializedName("DailyGame")
        private String DailyGame;

        public String getDailyGame() {
            return DailyGame;
        }

        public Player getPlayer() {
            return this.player;
        }
    }

    /**
     * Every parse or mapping exception is caught here, so callers must check the result for null.
     */
    public CancelInvitationResponse convertMessageToObject(String message) {

        try {

            JsonElement element = new JsonParser().parse(message);
            return new Gson().fromJson(element, CancelInvitationResponse.class);

        } catch (Exception ex) {
            Log.d("Error", ex.toString());
        }

        return null;
    }

}
