/*
 * Presenter contract for random matchmaking: load player images, create, prepare or cancel a
 * random game, create a bot daily game, and closeRealm.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import com.jaldavan.almedan.data.network.request.CreateRandomGameRequest;

public interface IWaitingRandomPlayerPresenter {
    void getRandomImages();

    void createRandomGame(CreateRandomGameRequest createRandomGameRequest);

    void gamePreparation(CreateRandomGameRequest createRandomGameRequest);

    void createBotRandomDailyGame(CreateRandomGameRequest createRandomGameRequest);

    void cancelRandomGame(CreateRandomGameRequest createRandomGameRequest);

    void closeRealm();
}
