/*
 * Carries a single Comment set in the constructor; the getter returns that same reference, with no
 * setter.
 */
package com.jaldavan.almedan.event;

import com.jaldavan.almedan.data.model.Comment;

public class DownVoteClickedEvent {

    private Comment comment;

    public DownVoteClickedEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
