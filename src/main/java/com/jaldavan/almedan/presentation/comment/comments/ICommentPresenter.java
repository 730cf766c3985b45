/*
 * Operations a comment screen calls on its presenter: attach and detach a view, load recent or
 * best comments for a post id, add a comment with a file, and add or remove a vote.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import com.jaldavan.almedan.data.model.Comment;

import java.io.File;

public interface ICommentPresenter {

    void attachView(ICommentView view);

    void detachView();

    void getRecentComments(String postId);

    void addComment(String postId, String content, File file);

    void addVote(Comment comment, String voteType);

    void deleteVote(Comment comment);

    void getCommentsBest(String postId);
}
