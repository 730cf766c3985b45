/*
 * Connects a GeneralRankAdapter.ItemRank holder to the views of one rank row and releases them
 * again. The constructor looks up six views by id inside the row's root view and writes them into
 * the holder's fields. unbind clears those fields and may run only once per binding.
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

public class GeneralRankAdapter$ItemRank_ViewBinding implements Unbinder {
  private GeneralRankAdapter.ItemRank target;

  @UiThread
  public GeneralRankAdapter$ItemRank_ViewBinding(GeneralRankAdapter.ItemRank target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that quotes the field name if the id is missing
    // from the row layout or the view is not of the given class, so a layout edit that drops one
    // of these ids breaks holder creation.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_rank_layout, "field 'mLayout'", LinearLayout.class);
    target.mRankPosition = Utils.findRequiredViewAsType(source, R.id.item_rank_position_text_view, "field 'mRankPosition'", TextView.class);
    target.mRankName = Utils.findRequiredViewAsType(source, R.id.item_rank_name_text_view, "field 'mRankName'", TextView.class);
    target.mRankPoint = Utils.findRequiredViewAsType(source, R.id.item_rank_point_text_view, "field 'mRankPoint'", TextView.class);
    target.mRankAvatar = Utils.findRequiredViewAsType(source, R.id.item_rank_avatar_image_view, "field 'mRankAvatar'", ImageView.class);
    target.mRankFlag = Utils.findRequiredViewAsType(source, R.id.item_rank_flag_image_view, "field 'mRankFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    GeneralRankAdapter.ItemRank target = this.target;
    // target is cleared before the fields are, so a second unbind call fails this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mRankPosition = null;
    target.mRankName = null;
    target.mRankPoint = null;
    target.mRankAvatar = null;
    target.mRankFlag = null;
  }
}
