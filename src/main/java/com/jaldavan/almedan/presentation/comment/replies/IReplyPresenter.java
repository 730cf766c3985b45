/*
 * Contract the reply screen uses to drive its presenter: attach and detach a view, post replies,
 * load them, and vote.
 */
package com.jaldavan.almedan.presentation.comment.replies;

import com.jaldavan.almedan.data.model.Reply;

public interface IReplyPresenter {

    void attachView(IReplyView view);

    void detachView();

    void addReply(String replyContent,String commentId);

    void getReplies(String commentId);

    void addVote(Reply reply,String vote);

    void deleteVote(Reply reply);
}
