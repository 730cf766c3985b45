/*
 * Gson model for a socket message carrying an event name and a data object with the base server,
 * the player, the daily game and both game players. The method to use depends on the message's
 * shape. convertMessageToObject expects the full event-plus-data wrapper.
 * convertMessageToDataReceivedObject expects the bare data object and wraps it in a new response.
 * Both build new objects and leave the one they are called on unchanged.
 */
package com.jaldavan.almedan.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.jaldavan.almedan.data.network.response.BaseResponse;
import com.jaldavan.almedan.data.network.response.DailyGame;
import com.jaldavan.almedan.data.network.response.GamePlayer;
import com.jaldavan.almedan.data.network.response.OtherGamePlayer;
import com.jaldavan.almedan.data.network.response.Player;

public class PlayInvitationResponse extends BaseResponse {

    @SerializedName("event")
    private String event;
    @SerializedName("data")
    private DataReceived data;

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public void setData(DataReceived data) {
        this.data = data;
    }

    public DataReceived getData() {
        return data;
    }

    public class DataReceived {

        @SerializedName("BaseServer")
        private String baseServer;
        @SerializedName("Player")
        private Player player;
        @SerializedName("DailyGame")
        private DailyGame dailyGame;
        @SerializedName("GamePlayer")
        private GamePlayer gamePlayer;
        @SerializedName("OtherGamePlayer")
        private OtherGamePlayer otherGamePlayer;

        public String getBaseServer() {
            return baseServer;
        }

        public Player getPlayer() {
            return this.player;
        }

        public DailyGame getDailyGame() {
            return dailyGame;
        }

        public GamePlayer getGamePlayer() {
            return gamePlayer;
        }

        public OtherGamePlayer getOtherGamePlayer() {
            return otherGamePlayer;
        }
    }

    /**
     * Returns null when the message is not valid JSON or does not map onto these fields.
     */
    public PlayInvitationResponse convertMessageToObject(String message) {

        try {

            JsonElement element = new JsonParser().parse(message);
            return new Gson().fromJson(element, PlayInvitationResponse.class);

        } catch (Exception ex) {
            Log.d("Error", ex.toString());
        }

        return null;
    }

    /**
     * The event stays null because the message carries only the data fields. When parsing fails,
     * the result is still non-null, but getData returns null.
     */
    public PlayInvitationResponse convertMessageToDataReceivedObject(String message) {

        PlayInvitationResponse dataReceivedObject = new PlayInvitationResponse();

        try {

            JsonElement element = new JsonParser().parse(message);
            DataReceived data = new Gson().fromJson(element, DataReceived.class);
            dataReceivedObject.setData(data);

        } catch (Exception ex) {
            Log.d("Error", ex.toString());
        }


        return dataReceivedObject;
    }
}
