/*
 * Maps a JSON game-creation reply onto objects with Gson. The top-level keys data and result each
 * bind to a ResultGame, whose capitalized keys fill the player, daily game, question and opponent
 * objects. convertMessageToObject builds a fresh instance from a raw message string and yields
 * null on any failure.
 */
package com.jaldavan.almedan.data.network.response;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateRandomGameResponse extends BaseResponse {

    /**
     * Bound by field name from key data; result below takes the same type from key result, and
     * whichever key is absent stays null.
     */
    private ResultGame data;
    private ResultGame result;

    public ResultGame getData() {
        return data;
    }

    public ResultGame getResult() {
        return result;
    }

    /**
     * Uses no state of this instance. A parse or binding exception is logged under tag Error and
     * null is returned, so callers must null-check.
     */
    public CreateRandomGameResponse convertMessageToObject(String message) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(message);
            return new Gson().fromJson(element, CreateRandomGameResponse.class);
        } catch (Exception e) {
            Log.d("Error", e.toString());
        }
        return null;
    }

    public class ResultGame {
        @SerializedName("GamePlayer")
        private GamePlayer gamePlayer;
        @SerializedName("Player")
        private Player player;
        @SerializedName("DailyGame")
        private DailyGame dailyGame;
        @SerializedName("Questions")
        private List<QuestionModel> questionMOdelList;
        @SerializedName("OtherGamePlayer")
        private OtherGamePlayer otherGamePlayer;
        private boolean isWaitingList;
        /**
         * Filled from key DailyGameId. Key matching is case-sensitive, so a lower-case dailyGameId
         * goes to the next field instead.
         */
        private String DailyGameId;
        @SerializedName("dailyGameId")
        private String dailyGameIdForPreparingCal;

        public String getDailyGameIdForPreparingCal() {
            return dailyGameIdForPreparingCal;
        }

        public Player getPlayer() {
            return player;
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

        public List<QuestionModel> getQuestionMOdelList() {
            return questionMOdelList;
        }

        public boolean isWaitingList() {
            return isWaitingList;
        }

        public String getDailyGameId() {
            return DailyGameId;
        }
    }
}
