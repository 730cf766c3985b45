/*
 * Connects a HistoryAdapter.ItemHistory holder to the views of one game-history row and releases
 * them again. The constructor looks up twelve views by id inside the row's root view and assigns
 * them to the holder's fields, with the four round images typed as CircleImageView. unbind nulls
 * the same fields and may be called only once.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryAdapter$ItemHistory_ViewBinding implements Unbinder {
  private HistoryAdapter.ItemHistory target;

  @UiThread
  public HistoryAdapter$ItemHistory_ViewBinding(HistoryAdapter.ItemHistory target, View source) {
    this.target = target;

    // A missing id, or a view whose class does not match the requested type, makes the lookup
    // throw an IllegalStateException that quotes the field name. The item_history layout must
    // therefore contain every id used here, each with a compatible view class.
    target.imgUserOneProfilePhoto = Utils.findRequiredViewAsType(source, R.id.img_first_user_profile, "field 'imgUserOneProfilePhoto'", CircleImageView.class);
    target.imgOneUserFlag = Utils.findRequiredViewAsType(source, R.id.img_first_user_country_flag, "field 'imgOneUserFlag'", CircleImageView.class);
    target.imgUserSecondProfilePhoto = Utils.findRequiredViewAsType(source, R.id.img_second_user_profile, "field 'imgUserSecondProfilePhoto'", CircleImageView.class);
    target.imgSecondUserFlag = Utils.findRequiredViewAsType(source, R.id.img_second_user_country_flag, "field 'imgSecondUserFlag'", CircleImageView.class);
    target.tvUserOneName = Utils.findRequiredViewAsType(source, R.id.tv_user_one_name, "field 'tvUserOneName'", TextView.class);
    target.tvSecondUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_two_name, "field 'tvSecondUserName'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'tvCategoryName'", TextView.class);
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'imgCategory'", ImageView.class);
    // item is the row container whose background HistoryAdapter tints, and otherPlayerNameView is
    // the name area that receives the profile click listener.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.otherPlayerNameView = Utils.findRequiredViewAsType(source, R.id.other_player_name_view, "field 'otherPlayerNameView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.ItemHistory target = this.target;
    // The holder reference is dropped before the fields are nulled, so a repeated unbind throws
    // here instead of running twice. After unbind the holder no longer keeps the views alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserOneProfilePhoto = null;
    target.imgOneUserFlag = null;
    target.imgUserSecondProfilePhoto = null;
    target.imgSecondUserFlag = null;
    target.tvUserOneName = null;
    target.tvSecondUserName = null;
    target.tvResult = null;
    target.tvGameType = null;
    target.tvCategoryName = null;
    target.imgCategory = null;
    target.item = null;
    target.otherPlayerNameView = null;
  }
}
