/*
 * Holds one Reply passed to the constructor and hands it back from its only getter, unchanged.
 */
package com.jaldavan.almedan.event;

import com.jaldavan.almedan.data.model.Reply;

public class UndoVoteReplyClickedEvent {

    private Reply reply;

    public UndoVoteReplyClickedEvent(Reply reply) {
        this.reply = reply;
    }

    public Reply getReply() {
        return reply;
    }
}
