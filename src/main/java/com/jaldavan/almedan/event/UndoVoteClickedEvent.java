/*
 * Holds one Comment passed to the constructor and hands it back from its only getter, unchanged.
 */
package com.jaldavan.almedan.event;

import com.jaldavan.almedan.data.model.Comment;

public class UndoVoteClickedEvent {

    private Comment comment;

    public UndoVoteClickedEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
