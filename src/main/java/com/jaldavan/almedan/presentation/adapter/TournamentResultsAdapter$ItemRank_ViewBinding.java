/*
 * Binds the eight view fields of a TournamentResultsAdapter.ItemRank row holder to views in its
 * inflated layout, and clears them again. The constructor looks up each view by its ID under the
 * given source view and casts it to the field's type. unbind sets every field to null and may be
 * called only once per binding.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class TournamentResultsAdapter$ItemRank_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private TournamentResultsAdapter.ItemRank target;

  @UiThread
  public TournamentResultsAdapter$ItemRank_ViewBinding(TournamentResultsAdapter.ItemRank target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the ID is missing from the layout or the view
    // has another type, and the message names the field.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_rank_layout, "field 'mLayout'", LinearLayout.class);
    target.mRankPosition = Utils.findRequiredViewAsType(source, R.id.item_rank_position_text_view, "field 'mRankPosition'", TextView.class);
    target.mRankName = Utils.findRequiredViewAsType(source, R.id.item_rank_name_text_view, "field 'mRankName'", TextView.class);
    target.mRankPoint = Utils.findRequiredViewAsType(source, R.id.item_rank_point_text_view, "field 'mRankPoint'", TextView.class);
    target.tvGoodLuck = Utils.findRequiredViewAsType(source, R.id.tv_good_luck_next_time, "field 'tvGoodLuck'", TextView.class);
    target.mRankAvatar = Utils.findRequiredViewAsType(source, R.id.item_rank_avatar_image_view, "field 'mRankAvatar'", ImageView.class);
    target.mRankFlag = Utils.findRequiredViewAsType(source, R.id.item_rank_flag_image_view, "field 'mRankFlag'", ImageView.class);
    target.imgWinnerTag = Utils.findRequiredViewAsType(source, R.id.img_winner_tag, "field 'imgWinnerTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TournamentResultsAdapter.ItemRank target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mRankPosition = null;
    target.mRankName = null;
    target.mRankPoint = null;
    target.tvGoodLuck = null;
    target.mRankAvatar = null;
    target.mRankFlag = null;
    target.imgWinnerTag = null;
  }
}
