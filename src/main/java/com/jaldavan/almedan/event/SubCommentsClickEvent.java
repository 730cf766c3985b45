/*
 * Carries one comment id string from its constructor to its getter; the class never changes it
 * afterwards.
 */
package com.jaldavan.almedan.event;

public class SubCommentsClickEvent {

    private String commentId;

    public SubCommentsClickEvent(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }
}
