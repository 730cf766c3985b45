/*
 * Binds the ten views of a RepliesAdapter.ItemReplies holder to their resource ids in a comment
 * row, and later releases them. Two targets are taken as plain View, and the other eight are
 * checked against TextView or ImageView. unbind clears the stored target first and then nulls
 * every field, so the holder no longer refers to the row's views.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class RepliesAdapter$ItemReplies_ViewBinding implements Unbinder {
  private RepliesAdapter.ItemReplies target;

  public RepliesAdapter$ItemReplies_ViewBinding(RepliesAdapter.ItemReplies target, View source) {
    this.target = target;

    // These two fields need no cast, so only the presence of each id is enforced.
    target.mSubCommentsClicked = Utils.findRequiredView(source, R.id.item_comments_go_to_sub_comments_view, "field 'mSubCommentsClicked'");
    target.mViewVertical = Utils.findRequiredView(source, R.id.item_comments_vertical_view, "field 'mViewVertical'");
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.item_comments_content_text_view, "field 'mCommentContent'", TextView.class);
    target.mCommentName = Utils.findRequiredViewAsType(source, R.id.item_comments_name_text_view, "field 'mCommentName'", TextView.class);
    target.mCommentTime = Utils.findRequiredViewAsType(source, R.id.item_comments_time_text_view, "field 'mCommentTime'", TextView.class);
    target.mCommentVotesScore = Utils.findRequiredViewAsType(source, R.id.item_comments_nb_vote_text_view, "field 'mCommentVotesScore'", TextView.class);
    target.mCommentRepliesCount = Utils.findRequiredViewAsType(source, R.id.item_comment_nb_answers_text_view, "field 'mCommentRepliesCount'", TextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.item_comments_avatar_image_view, "field 'mUserImage'", ImageView.class);
    target.mUpVote = Utils.findRequiredViewAsType(source, R.id.item_comments_up_vote_image_view, "field 'mUpVote'", ImageView.class);
    target.mDownVote = Utils.findRequiredViewAsType(source, R.id.item_comments_down_vote_image_view, "field 'mDownVote'", ImageView.class);
  }

  @Override
  public void unbind() {
    RepliesAdapter.ItemReplies target = this.target;
    // Throws when called after an earlier unbind, because target was cleared then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubCommentsClicked = null;
    target.mViewVertical = null;
    target.mCommentContent = null;
    target.mCommentName = null;
    target.mCommentTime = null;
    target.mCommentVotesScore = null;
    target.mCommentRepliesCount = null;
    target.mUserImage = null;
    target.mUpVote = null;
    target.mDownVote = null;
  }
}
