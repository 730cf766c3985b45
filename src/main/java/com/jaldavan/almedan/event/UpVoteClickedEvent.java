/*
 * Wraps a single Comment from the constructor and exposes it read-only through getComment, with no
 * setter.
 */
package com.jaldavan.almedan.event;

import com.jaldavan.almedan.data.model.Comment;

public class UpVoteClickedEvent {

    private Comment comment;

    public UpVoteClickedEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
