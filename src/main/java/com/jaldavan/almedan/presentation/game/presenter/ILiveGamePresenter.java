/*
 * Presenter contract for a live match: submitting answers, polling the opponent's answer and
 * reporting the final result.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import com.jaldavan.almedan.data.network.request.OtherPlayerAnswerRequest;
import com.jaldavan.almedan.data.network.request.ReceptionFinalResult;
import com.jaldavan.almedan.data.network.request.SendQuestionAnswerRequest;

public interface ILiveGamePresenter {
    void sendAnswer(SendQuestionAnswerRequest sendQuestionAnswerRequest);
    void getOtherPlayerAnswer(OtherPlayerAnswerRequest otherPlayerAnswerRequest);
    /**
     * LiverGamePresenter follows the report with an offline completion call when isOfflineGame is
     * true.
     */
    void receptionFinalResult(ReceptionFinalResult gameResultRequest, boolean isOfflineGame);
}
