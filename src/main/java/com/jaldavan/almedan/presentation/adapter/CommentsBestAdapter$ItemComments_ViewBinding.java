/*
 * Wires each view field of a CommentsBestAdapter.ItemComments holder to its view in a comment row,
 * looking each one up by resource id, and clears them again on unbind. The constructor fills all
 * eleven fields, and unbind releases them; unbind may run only once per instance.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class CommentsBestAdapter$ItemComments_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CommentsBestAdapter.ItemComments target;

  public CommentsBestAdapter$ItemComments_ViewBinding(CommentsBestAdapter.ItemComments target,
      View source) {
    this.target = target;

    // findRequiredView throws when no view with this id exists under source, and the quoted text
    // names the field in that error.
    target.mSubCommentsClicked = Utils.findRequiredView(source, R.id.item_comments_go_to_sub_comments_view, "field 'mSubCommentsClicked'");
    target.mViewVertical = Utils.findRequiredView(source, R.id.item_comments_vertical_view, "field 'mViewVertical'");
    // The AsType variant also casts the found view to the given class, so a layout view of another
    // type fails here at bind time rather than later.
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
    CommentsBestAdapter.ItemComments target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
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
