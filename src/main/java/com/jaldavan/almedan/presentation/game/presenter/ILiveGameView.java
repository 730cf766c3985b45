/*
 * Callbacks a live-game presenter uses to report answer submission, opponent-answer polling that
 * either continues or ends the match, errors, and a forced end of the game.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import com.jaldavan.almedan.data.network.response.FinialGameResultResponse;
import com.jaldavan.almedan.data.network.response.OtherPlayerQuestionAnswer;

public interface ILiveGameView {
    void sendAnswerSuccess();

    /**
     * Receives the answer number of the request that failed.
     */
    void sendAnswerFail(int answerNo );

    void getOtherPlayerAnswerSuccess(OtherPlayerQuestionAnswer otherPlayerQuestionAnswer, int questionNumber);

    void getOtherPlayerAnswerSuccessWithEndGame(FinialGameResultResponse response);

    void getOtherPlayerAnswerFail(int counter);

    void displayErrorDilaog(String message);

    void endTheGame();
}
