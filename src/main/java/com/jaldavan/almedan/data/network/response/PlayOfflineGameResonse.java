/*
 * Binds the reply to starting an offline game. Result holds the same capitalized GamePlayer,
 * Player, DailyGame, Questions and OtherGamePlayer keys as CreateRandomGameResponse's ResultGame,
 * without its waiting-list and game-id fields.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayOfflineGameResonse  extends BaseResponse {
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }



    public class Result {
        @SerializedName("GamePlayer")
       private GamePlayer gamePlayer;
        @SerializedName("Player")
        private Player player;
        @SerializedName("DailyGame")
        private DailyGame dailyGame;
        /**
         * Null, not empty, when the Questions key is absent, so callers check before iterating.
         */
        @SerializedName("Questions")
       private List<QuestionModel> questionModelList;
        @SerializedName("OtherGamePlayer")
        private OtherGamePlayer otherGamePlayer;

        public DailyGame getDailyGame() {
            return dailyGame;
        }

        public Player getPlayer() {
            return player;
        }

        public GamePlayer getGamePlayer() {
            return gamePlayer;
        }

        public OtherGamePlayer getOtherGamePlayer() {
            return otherGamePlayer;
        }

        public List<QuestionModel> getQuestionModelList() {
            return questionModelList;
        }
    }
}
