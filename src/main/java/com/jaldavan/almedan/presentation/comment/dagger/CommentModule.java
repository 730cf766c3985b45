/*
 * Maps the presenter interfaces to their concrete classes, so code asking for ICommentPresenter or
 * IReplyPresenter receives a CommentPresenter or ReplyPresenter.
 */
package com.jaldavan.almedan.presentation.comment.dagger;

import com.jaldavan.almedan.presentation.comment.comments.CommentPresenter;
import com.jaldavan.almedan.presentation.comment.comments.ICommentPresenter;
import com.jaldavan.almedan.presentation.comment.replies.IReplyPresenter;
import com.jaldavan.almedan.presentation.comment.replies.ReplyPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommentModule {

    @Binds
    public abstract ICommentPresenter bindCommentPresenter(CommentPresenter presenter);

    @Binds
    public abstract IReplyPresenter bindReplyPresenter(ReplyPresenter presenter);
}
