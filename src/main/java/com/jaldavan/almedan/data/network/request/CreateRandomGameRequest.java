/*
 * Holds user and category for a random-game request, optionally tied to a daily game.
 */
package com.jaldavan.almedan.data.network.request;

public class CreateRandomGameRequest {

    private String userId;
    private String categoryId;
    private String dailyGameId;

    /**
     * Leaves dailyGameId null; use the three-argument form when a daily game applies.
     */
    public CreateRandomGameRequest(String userId, String categoryId) {
        this.userId = userId;
        this.categoryId = categoryId;
    }

    public CreateRandomGameRequest(String userId, String categoryId, String dailyGameId) {
        this.userId = userId;
        this.categoryId = categoryId;
        this.dailyGameId = dailyGameId;
    }
}
