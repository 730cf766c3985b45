/*
 * Declares the comment-screen injector. It draws bindings from AppComponent's exposed methods and
 * from CommentModule, carries CommentScope so scoped objects live once per instance, and lists the
 * classes it can fill.
 */
package com.jaldavan.almedan.presentation.comment.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.adapter.CommentsAdapter;
import com.jaldavan.almedan.presentation.adapter.CommentsBestAdapter;
import com.jaldavan.almedan.presentation.comment.comments.CommentsActivity;
import com.jaldavan.almedan.presentation.comment.comments.CommentsBestFragment;
import com.jaldavan.almedan.presentation.comment.comments.CommentsRecentFragment;
import com.jaldavan.almedan.presentation.comment.replies.ReplyActivity;

import dagger.Component;

@CommentScope
@Component(dependencies = {AppComponent.class}, modules = {CommentModule.class})
public interface CommentComponent {

    // Presentation
    void inject(CommentsActivity object);

    void inject(CommentsRecentFragment object);

    void inject(CommentsBestFragment object);

    // DaggerCommentComponent implements this method and the CommentsBestAdapter variant without
    // setting any fields.
    void inject(CommentsAdapter object);

    void inject(CommentsBestAdapter object);

    void inject(ReplyActivity object);
}
