/*
 * Binds the six row views of a RankAdapter.ItemRank holder to their resource ids in an inflated
 * row, and later releases them. The constructor looks up each required view in the source and
 * assigns it, with its type checked, to the matching holder field. unbind clears the stored target
 * first and then nulls those same fields, so a binding can be released only once.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class RankAdapter$ItemRank_ViewBinding implements Unbinder {
  private RankAdapter.ItemRank target;

  public RankAdapter$ItemRank_ViewBinding(RankAdapter.ItemRank target, View source) {
    this.target = target;

    // A missing id or a view of another class stops binding here with an error that names the
    // quoted field, so a layout change shows up at once and not later as a null field.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_rank_layout, "field 'mLayout'", LinearLayout.class);
    target.mRankPosition = Utils.findRequiredViewAsType(source, R.id.item_rank_position_text_view, "field 'mRankPosition'", TextView.class);
    target.mRankName = Utils.findRequiredViewAsType(source, R.id.item_rank_name_text_view, "field 'mRankName'", TextView.class);
    target.mRankPoint = Utils.findRequiredViewAsType(source, R.id.item_rank_point_text_view, "field 'mRankPoint'", TextView.class);
    target.mRankAvatar = Utils.findRequiredViewAsType(source, R.id.item_rank_avatar_image_view, "field 'mRankAvatar'", ImageView.class);
    target.mRankFlag = Utils.findRequiredViewAsType(source, R.id.item_rank_flag_image_view, "field 'mRankFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankAdapter.ItemRank target = this.target;
    // A second call finds target already cleared and throws, so each binding must be unbound at
    // most once.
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
