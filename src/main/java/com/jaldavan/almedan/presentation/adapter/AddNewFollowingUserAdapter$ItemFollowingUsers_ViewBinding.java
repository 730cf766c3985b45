/*
 * Connects the fields of a following-users row holder to the views in its inflated row by resource
 * id, and disconnects them again. The constructor must run once per holder before any field is
 * read. unbind nulls every field and the stored target, so calling it a second time throws.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddNewFollowingUserAdapter$ItemFollowingUsers_ViewBinding implements Unbinder {
  private AddNewFollowingUserAdapter.ItemFollowingUsers target;

  public AddNewFollowingUserAdapter$ItemFollowingUsers_ViewBinding(
      AddNewFollowingUserAdapter.ItemFollowingUsers target, View source) {
    // The target is kept so unbind can later clear its fields. A null target is the sign that the
    // bindings are already cleared.
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type, so a
    // layout change shows up when the row is created.
    target.flag = Utils.findRequiredViewAsType(source, R.id.item_following_users_flag_image_view, "field 'flag'", CircleImageView.class);
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.item_following_users_profile_icon_image_view, "field 'profileIcon'", ImageView.class);
    target.weeklyIcon = Utils.findRequiredViewAsType(source, R.id.item_following_users_weekly, "field 'weeklyIcon'", ImageView.class);
    target.globalIcon = Utils.findRequiredViewAsType(source, R.id.item_following_users_global, "field 'globalIcon'", ImageView.class);
    target.dailyIcon = Utils.findRequiredViewAsType(source, R.id.item_following_users_daily, "field 'dailyIcon'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.item_following_users_name_text_view, "field 'username'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.item_following_users_follow_button, "field 'followButton'", Button.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddNewFollowingUserAdapter.ItemFollowingUsers target = this.target;
    // Guards against double unbinding. The first call nulls the target, and any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flag = null;
    target.profileIcon = null;
    target.weeklyIcon = null;
    target.globalIcon = null;
    target.dailyIcon = null;
    target.username = null;
    target.followButton = null;
    target.item = null;
  }
}
