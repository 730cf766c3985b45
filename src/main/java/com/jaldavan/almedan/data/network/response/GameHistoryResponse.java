/*
 * Binds a game-history reply. The result key is a list of GameHistoryModel entries, each
 * describing one past game with its category, type and a single opponent object read from the
 * players key. OtherPlayerModel carries that opponent's identity and picture fields plus a win
 * marker kept as a string.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameHistoryResponse extends BaseResponse{
    /**
     * Null, not empty, when the reply has no result key, so callers must check before iterating.
     */
    @SerializedName("result")
    private List<GameHistoryModel> gameHistoryModelList;

    public List<GameHistoryModel> getGameHistoryModelList() {
        return gameHistoryModelList;
    }

    public class GameHistoryModel {
        @SerializedName("id")
        private String id;
        @SerializedName("player")
        private String player;
        @SerializedName("dailyGameId")
        private String dailyGameId;
        @SerializedName("category")
        private String category;
        /**
         * The players key is read as one JSON object, not an array; an array under it makes Gson
         * fail the whole parse.
         */
        @SerializedName("players")
        private OtherPlayerModel otherPlayerModel;
        @SerializedName("createdAt")
        private String createdAt;
        @SerializedName("type")
        private int type;

        public String getPlayer() {
            return player;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        public String getDailyGameId() {
            return dailyGameId;
        }

        public int getType() {
            return type;
        }

        public OtherPlayerModel getOtherPlayerModel() {
            return otherPlayerModel;
        }
    }

    public class OtherPlayerModel {
        @SerializedName("id")
        private String id;
        /**
         * Kept as the raw string from isWinner, so callers compare text rather than test a
         * boolean.
         */
        @SerializedName("isWinner")
        private String isWinner;
        @SerializedName("pictureUri")
        private String pictureUri;
        @SerializedName("countryCode")
        private String countryCode;
        @SerializedName("username")
        private String username;


        public String getId() {
            return id;
        }

        public String getIsWinner() {
            return isWinner;
        }

        public String getPictureUri() {
            return pictureUri;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getUsername() {
            return username;
        }
    }
}
