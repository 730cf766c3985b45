/*
 * Result-screen presenter contract: fetch a game result for a bot or human match, complete an
 * offline game, and check chat availability for a user.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import com.jaldavan.almedan.data.network.request.GameResultRequest;
import com.jaldavan.almedan.data.network.request.ReceptionFinalResult;

public interface ILiveGameResultPresenter {

    void getGameResult(GameResultRequest gameResultRequest, boolean isBot);

    void completeOfflineGame(ReceptionFinalResult receptionFinalResult);

    void checkChatVisibilty(String userId);
}
