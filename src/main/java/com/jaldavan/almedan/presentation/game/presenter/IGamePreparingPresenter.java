/*
 * Presenter contract for loading the player's assistances and checking whether a game id is ready.
 */
package com.jaldavan.almedan.presentation.game.presenter;

public interface IGamePreparingPresenter {
    void getMyAssistances();

    void checkIfGameReady(String gameId);
}
