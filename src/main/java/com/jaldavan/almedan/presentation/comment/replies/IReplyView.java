/*
 * Callbacks a presenter uses to show or hide the screen's loading indicator.
 */
package com.jaldavan.almedan.presentation.comment.replies;

public interface IReplyView {
    void showProgressBar();
    void hideProgressBar();
}
