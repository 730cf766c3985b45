/*
 * View side of random matchmaking: receives a list of user image strings and error messages, and a
 * success-or-fail pair for each of creating a random game, preparing one, creating a bot daily
 * game and cancelling.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import com.jaldavan.almedan.data.network.response.CancelRandomGameResponse;
import com.jaldavan.almedan.data.network.response.CreateRandomGameResponse;

import java.util.List;

public interface IWaitingRandomPlayerView {
    void UpdateRandomImages(List<String> userImages);

    void displayErrorMessage(String message);

    void createRandomGameSuccess(CreateRandomGameResponse createRandomGameResponse);

    void createRandomGameFail();

    /**
     * Preparation reuses the create-game response type.
     */
    void gamePreparationSuccess(CreateRandomGameResponse createRandomGamePreparationkResponse);

    void gamePreparationFail();

    void createBotRandomDailyGameSuccess(CreateRandomGameResponse createRandomGameResponse);

    void createBotRandomDailyGameFail();

    void cancelRandomGameSuccess(CancelRandomGameResponse cancelRandomGameResponse);

    void cancelRandomGameFail();
}
