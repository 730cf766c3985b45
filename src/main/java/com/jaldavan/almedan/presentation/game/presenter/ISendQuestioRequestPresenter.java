/*
 * Presenter contract for submitting a report about a question.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import com.jaldavan.almedan.data.network.request.QuestionReportRequest;

public interface ISendQuestioRequestPresenter {
    void sendQuestionReviewRequest(QuestionReportRequest questionReportRequest);
}
