/*
 * Wraps a single Reply from the constructor and exposes it read-only through getReply, with no
 * setter.
 */
package com.jaldavan.almedan.event;

import com.jaldavan.almedan.data.model.Reply;

public class UpVoteReplyClickedEvent {

    private Reply reply;

    public UpVoteReplyClickedEvent(Reply reply) {
        this.reply = reply;
    }

    public Reply getReply() {
        return reply;
    }
}
