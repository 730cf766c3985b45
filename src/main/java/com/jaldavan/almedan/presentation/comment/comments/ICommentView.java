/*
 * Callbacks a presenter uses to show and hide a progress indicator.
 */
package com.jaldavan.almedan.presentation.comment.comments;

public interface ICommentView {

    void showProgressBar();

    void hideProgressBar();
}
