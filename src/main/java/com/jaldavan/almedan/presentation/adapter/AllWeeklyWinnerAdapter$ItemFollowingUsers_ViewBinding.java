/*
 * Connects the fields of a weekly-winner row holder (flag, avatar, category icon, name and
 * clickable row) to the views in its inflated row by id. unbind releases them again, and calling
 * unbind a second time throws.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllWeeklyWinnerAdapter$ItemFollowingUsers_ViewBinding implements Unbinder {
  private AllWeeklyWinnerAdapter.ItemFollowingUsers target;

  public AllWeeklyWinnerAdapter$ItemFollowingUsers_ViewBinding(
      AllWeeklyWinnerAdapter.ItemFollowingUsers target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw while the row holder is
    // being built.
    target.flag = Utils.findRequiredViewAsType(source, R.id.item_following_users_country_flag, "field 'flag'", CircleImageView.class);
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.item_following_users_profile_icon_image_view, "field 'profileIcon'", ImageView.class);
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.item_following_users_category, "field 'categoryIcon'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'username'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllWeeklyWinnerAdapter.ItemFollowingUsers target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind sees null and throws.
    this.target = null;

    target.flag = null;
    target.profileIcon = null;
    target.categoryIcon = null;
    target.username = null;
    target.item = null;
  }
}
