/*
 * View side of question reporting: outcome, error text and progress indicator.
 */
package com.jaldavan.almedan.presentation.game.presenter;

public interface ISendQuestionRequestView {
    void sendRequestFail();

    void sendRequestSuccess();

    void displayErrorMEssage(String message);

    void dealWithProgressBar(boolean showProgressBar);
}
