/*
 * Wraps one Comment, given at construction and returned by its getter; the class offers no setter.
 */
package com.jaldavan.almedan.event;

import com.jaldavan.almedan.data.model.Comment;

public class CommentPictureClickedEvent {

    private Comment comment;

    public CommentPictureClickedEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
