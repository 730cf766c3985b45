/*
 * View side of a challenge flow: outcomes of sending or cancelling a playing request, playing or
 * creating an offline game, and accepting a verified daily game, plus error messages, an
 * offline-player dialog and a progress indicator.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import com.jaldavan.almedan.data.network.response.CreateOfflineGameResponse;
import com.jaldavan.almedan.data.network.response.PlayOfflineGameResonse;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.VerifyDialyGameResponse;

public interface IWaitingForPlayerView {
    void displayErrorMessage(String displayErrorMessage);

    void successTheRequest(SendPlayingRequestResponse response);

    void failTheRequest(String message);

    void cancelRequest();

    void playGameOfflineSuccess(PlayOfflineGameResonse response);

    void displayOfflinePlayerDialog();

    void createOfflineGameSuccess(CreateOfflineGameResponse response);

    void createOfflineGameFail();

    void acceptGameRequestSuccess(VerifyDialyGameResponse gameResponse);

    void updateProgressBarStatus(boolean showProgressBar);
}
