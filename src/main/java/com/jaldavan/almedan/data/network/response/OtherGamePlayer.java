/*
 * Holds the opponent's player record for one game, bound from JSON by field name.
 */
package com.jaldavan.almedan.data.network.response;

import java.io.Serializable;

public class OtherGamePlayer  implements Serializable{
    private String id;
    private String player;
    private String game;
    private int points;
    private int correctAnswerNo;
    private String updatedAt;
    private String createdAt;
    private String isWinner;

    /**
     * Sets only player and game; points, counts and timestamps stay 0 or null. Gson does not call
     * this constructor, as there is no no-argument one, so parsed objects get their fields
     * straight from JSON.
     */
    public OtherGamePlayer(String player, String gameId) {
        this.player = player;
        this.game = gameId;
    }

    public String getPlayer() {
        return player;
    }

    public String getGame() {
        return game;
    }

    public int getPoints() {
        return points;
    }

    public int getCorrectAnswerNo() {
        return correctAnswerNo;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIsWinner() {
        return isWinner;
    }

    public String getId() {
        return id;
    }
}
