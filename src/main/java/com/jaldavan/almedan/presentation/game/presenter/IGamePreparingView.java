/*
 * View side of game preparation: receives the player's assistances, error messages and the game's
 * readiness.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import com.jaldavan.almedan.data.network.response.MyAssistancesResponse;

public interface IGamePreparingView {
    void updateMyAssistances(MyAssistancesResponse response);

    void displayErrorDilaog(String message);

    void gameIsReady();

    void gameNotReady();
}
