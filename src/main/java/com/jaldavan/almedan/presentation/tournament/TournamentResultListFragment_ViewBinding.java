/*
 * Binds the fragment's @BindView fields to views in an inflated layout and clears them again. The
 * constructor looks up each id in source and casts the result; unbind drops the target and nulls
 * every bound field, and it can succeed only once.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class TournamentResultListFragment_ViewBinding implements Unbinder {
  private TournamentResultListFragment target;

  public TournamentResultListFragment_ViewBinding(TournamentResultListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or has a different view type;
    // the quoted field name appears in that error message.
    target.tvNoItems = Utils.findRequiredViewAsType(source, R.id.tv_no_tournament, "field 'tvNoItems'", TextView.class);
    target.myRankView = Utils.findRequiredViewAsType(source, R.id.my_rank_layout, "field 'myRankView'", LinearLayout.class);
    target.mRankPosition = Utils.findRequiredViewAsType(source, R.id.item_rank_position_text_view, "field 'mRankPosition'", TextView.class);
    target.mRankName = Utils.findRequiredViewAsType(source, R.id.item_rank_name_text_view, "field 'mRankName'", TextView.class);
    target.mRankPoint = Utils.findRequiredViewAsType(source, R.id.item_rank_point_text_view, "field 'mRankPoint'", TextView.class);
    target.mRankAvatar = Utils.findRequiredViewAsType(source, R.id.item_rank_avatar_image_view, "field 'mRankAvatar'", ImageView.class);
    target.mRankFlag = Utils.findRequiredViewAsType(source, R.id.item_rank_flag_image_view, "field 'mRankFlag'", ImageView.class);
    target.imgWinnerTag = Utils.findRequiredViewAsType(source, R.id.img_winner_tag, "field 'imgWinnerTag'", ImageView.class);
    target.resultsRecyclrView = Utils.findRequiredViewAsType(source, R.id.results_recyclerviw, "field 'resultsRecyclrView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TournamentResultListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail with the exception above
    // instead of running again.
    this.target = null;

    // Nulling the fields lets the old view hierarchy be garbage-collected while the fragment
    // object itself lives on.
    target.tvNoItems = null;
    target.myRankView = null;
    target.mRankPosition = null;
    target.mRankName = null;
    target.mRankPoint = null;
    target.mRankAvatar = null;
    target.mRankFlag = null;
    target.imgWinnerTag = null;
    target.resultsRecyclrView = null;
  }
}
