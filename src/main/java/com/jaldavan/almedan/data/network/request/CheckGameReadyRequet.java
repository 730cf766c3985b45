/*
 * Sends one game-player id to ask whether a game is ready.
 */
package com.jaldavan.almedan.data.network.request;

public class CheckGameReadyRequet {
    private String gamePlayerId;

    public CheckGameReadyRequet(String gamePlayerId) {
        this.gamePlayerId = gamePlayerId;
    }
}
