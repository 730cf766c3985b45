/*
 * Carries a user id and a daily game value as the two fields of an accept-playing request body.
 */
package com.jaldavan.almedan.data.network.request;

public class AcceptPlayingRequet {
    private String userId;
    private String dailyGame;

    public AcceptPlayingRequet(String userId, String dailyGame) {
        this.userId = userId;
        this.dailyGame = dailyGame;
    }

}
