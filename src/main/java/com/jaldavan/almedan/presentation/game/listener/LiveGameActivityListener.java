/*
 * Callbacks a live game screen exposes to the code running the match: showing and listing
 * assistances, advancing questions, reordering answer options, recording this player's and the
 * opponent's answers and score, and ending the match on completion, on the other player's
 * withdrawal, or on stop.
 */
package com.jaldavan.almedan.presentation.game.listener;

import com.jaldavan.almedan.data.network.response.FinialGameResultResponse;
import com.jaldavan.almedan.data.network.response.QuestionModel;

import java.util.ArrayList;
import java.util.List;

public interface LiveGameActivityListener {
    void showMyAssistances(boolean visible);

    void showNextQuestion();

    void setAllAssistanceNotClickable();

    void showUsedAssistances();

    void setAssistanceList(ArrayList<String> assistanceList);

    void setOptionModelListAfterOrdering(List<QuestionModel.OptionModel> optionModelList);

    void compitationCompleted();

    void OtherPlayWithdrawal(FinialGameResultResponse response);

    void setMyAnswer(int answerNo, int question);

    void setOtherPlayerScore(double otherPlayerScore);

    void questionAnswered(double correctAnswer);

    void setOtherPlayerAnswer(int answerNo, int questionNumber);

    void stopGame();

}
