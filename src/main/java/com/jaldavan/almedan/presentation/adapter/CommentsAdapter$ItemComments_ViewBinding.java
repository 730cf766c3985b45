/*
 * Looks up every view of a comment row by id and stores it in the matching field of a
 * CommentsAdapter.ItemComments holder. Text and image views are looked up with their type checked,
 * and the two plain views are kept as View. Every lookup must succeed or construction throws, so
 * the item_comments layout has to contain every id listed. unbind nulls all of these fields and
 * clears the target, so a second call throws IllegalStateException.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class CommentsAdapter$ItemComments_ViewBinding implements Unbinder {
  private CommentsAdapter.ItemComments target;

  public CommentsAdapter$ItemComments_ViewBinding(CommentsAdapter.ItemComments target,
      View source) {
    this.target = target;

    // These two are kept as plain View, so a view of any type under these ids is accepted; the
    // typed lookups below also check the class.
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
    target.mCommentPicture = Utils.findRequiredViewAsType(source, R.id.item_comments_picture_image_view, "field 'mCommentPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.ItemComments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind hits the check above rather than
    // clearing a holder that is already cleared.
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
    target.mCommentPicture = null;
  }
}
