/*
 * Holds the user id and daily game id for a cancel-playing request; both are fixed at
 * construction.
 */
package com.jaldavan.almedan.data.network.request;

public class CancelPlayingRequet {
    private String userId;
    private String dailyGameId;

    public CancelPlayingRequet(String userId, String dailyGameId) {
        this.userId = userId;
        this.dailyGameId = dailyGameId;
    }
}
