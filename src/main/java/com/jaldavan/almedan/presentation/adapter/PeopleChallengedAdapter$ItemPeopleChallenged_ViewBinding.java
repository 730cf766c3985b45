/*
 * Wires the seven view fields of a PeopleChallengedAdapter row holder to views found by id in the
 * row layout, and clears them again on unbind. The constructor fills every field at once, and
 * unbind can succeed only once because it drops the stored holder first.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeopleChallengedAdapter$ItemPeopleChallenged_ViewBinding implements Unbinder {
  private PeopleChallengedAdapter.ItemPeopleChallenged target;

  public PeopleChallengedAdapter$ItemPeopleChallenged_ViewBinding(
      PeopleChallengedAdapter.ItemPeopleChallenged target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes the lookup throw,
    // with the quoted text naming the field in the error.
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.item_people_challenged_check_image_view, "field 'mCheck'", ImageView.class);
    target.mFlagImageView = Utils.findRequiredViewAsType(source, R.id.flag_image_view, "field 'mFlagImageView'", CircleImageView.class);
    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.profile_image_view, "field 'mProfileImageView'", CircleImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.item_people_challenged_play_button, "field 'playButton'", Button.class);
    target.mCategoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'mCategoryImage'", ImageView.class);
    target.mcategoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'mcategoryName'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    PeopleChallengedAdapter.ItemPeopleChallenged target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the fields makes a repeat unbind fail at the check above
    // rather than nulling the fields twice.
    this.target = null;

    target.mCheck = null;
    target.mFlagImageView = null;
    target.mProfileImageView = null;
    target.playButton = null;
    target.mCategoryImage = null;
    target.mcategoryName = null;
    target.mUserName = null;
  }
}
