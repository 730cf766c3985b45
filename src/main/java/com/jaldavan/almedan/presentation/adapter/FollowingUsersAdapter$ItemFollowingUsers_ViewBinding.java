/*
 * Connects the six view fields of a FollowingUsersAdapter.ItemFollowingUsers holder to the views
 * of a following-user row, by resource id and expected class, and clears them on unbind. unbind is
 * allowed once per instance; a second call throws because target is already null.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class FollowingUsersAdapter$ItemFollowingUsers_ViewBinding implements Unbinder {
  private FollowingUsersAdapter.ItemFollowingUsers target;

  public FollowingUsersAdapter$ItemFollowingUsers_ViewBinding(
      FollowingUsersAdapter.ItemFollowingUsers target, View source) {
    this.target = target;

    target.flag = Utils.findRequiredViewAsType(source, R.id.item_following_users_flag_image_view, "field 'flag'", ImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.item_following_users_level_nb_text_view, "field 'level'", TextView.class);
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.item_following_users_profile_icon_image_view, "field 'profileIcon'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.item_following_users_name_text_view, "field 'username'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.item_following_users_play_button, "field 'playButton'", Button.class);
    // The view with id item must be a ConstraintLayout, or this lookup throws with the field name
    // in its message.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FollowingUsersAdapter.ItemFollowingUsers target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.flag = null;
    target.level = null;
    target.profileIcon = null;
    target.username = null;
    target.playButton = null;
    target.item = null;
  }
}
