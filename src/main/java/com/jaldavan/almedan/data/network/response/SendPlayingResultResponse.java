/*
 * Holds a "message" string and four objects read from the capitalized keys "Player", "DailyGame",
 * "GamePlayer" and "OtherGamePlayer". Every field has both a getter and a setter, so an instance
 * can be filled by Gson or assembled by hand. Gson matches keys exactly as written, so a lowercase
 * "player" in the JSON would leave player null while the other fields still parse.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendPlayingResultResponse implements Serializable {
    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setDailyGame(DailyGame dailyGame) {
        this.dailyGame = dailyGame;
    }

    public void setGamePlayer(GamePlayer gamePlayer) {
        this.gamePlayer = gamePlayer;
    }

    public void setOtherGamePlayer(OtherGamePlayer otherGamePlayer) {
        this.otherGamePlayer = otherGamePlayer;
    }

    @SerializedName("message")

    private String message;
    @SerializedName("Player")

    private Player player;
    @SerializedName("DailyGame")

    private DailyGame dailyGame;
    @SerializedName("GamePlayer")

    private GamePlayer gamePlayer;
    @SerializedName("OtherGamePlayer")

    private OtherGamePlayer otherGamePlayer;

    public String getMessage() {
        return message;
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
}
