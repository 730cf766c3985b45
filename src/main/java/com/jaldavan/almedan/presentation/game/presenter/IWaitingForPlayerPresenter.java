/*
 * Presenter contract for challenging a chosen user in a category, cancelling that request, playing
 * or creating an offline game, and verifying a daily game by id.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import com.jaldavan.almedan.data.network.request.CreateOfflineGameRequest;

public interface IWaitingForPlayerPresenter {
    void sendPlayingRequest(String selectedUserId, String selectedCategoryId);

    void cancelPlayingRequest();

    void playOfflineGame(CreateOfflineGameRequest createOfflineGameRequest);

    void createOfflineGame(CreateOfflineGameRequest createOfflineGameRequest);

    void verifyDailyGame(String gameId);
}
