/*
 * Carries a single Reply set in the constructor and exposed through one getter, with no setter.
 */
package com.jaldavan.almedan.event;

import com.jaldavan.almedan.data.model.Reply;

public class DownVoteReplyClickedEvent {

    private Reply reply;

    public DownVoteReplyClickedEvent(Reply reply) {
        this.reply = reply;
    }

    public Reply getReply() {
        return reply;
    }
}
