/*
 * Binds the nine view fields of a Top100GlobalFragment to views found by id under a root view, and
 * clears them again. The constructor resolves each id with Utils.findRequiredViewAsType. That call
 * throws if a view is absent or of another type, so the inflated layout must contain all nine ids.
 * unbind nulls every field so the fragment stops referencing views that have been torn down.
 */
package com.jaldavan.almedan.presentation.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class Top100GlobalFragment_ViewBinding implements Unbinder {
  private Top100GlobalFragment target;

  public Top100GlobalFragment_ViewBinding(Top100GlobalFragment target, View source) {
    this.target = target;

    // The quoted field text only appears in the exception message when a lookup fails.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.list_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRankPosition = Utils.findRequiredViewAsType(source, R.id.item_rank_position_text_view, "field 'mRankPosition'", TextView.class);
    target.mRankName = Utils.findRequiredViewAsType(source, R.id.item_rank_name_text_view, "field 'mRankName'", TextView.class);
    target.mRankPoint = Utils.findRequiredViewAsType(source, R.id.item_rank_point_text_view, "field 'mRankPoint'", TextView.class);
    target.mRankAvatar = Utils.findRequiredViewAsType(source, R.id.item_rank_avatar_image_view, "field 'mRankAvatar'", ImageView.class);
    target.mRankFlag = Utils.findRequiredViewAsType(source, R.id.item_rank_flag_image_view, "field 'mRankFlag'", ImageView.class);
    target.myRankLayout = Utils.findRequiredViewAsType(source, R.id.my_rank_layout, "field 'myRankLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Top100GlobalFragment target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, since this.target was nulled just above.
    target.mSwipeRefresh = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mRankPosition = null;
    target.mRankName = null;
    target.mRankPoint = null;
    target.mRankAvatar = null;
    target.mRankFlag = null;
    target.myRankLayout = null;
  }
}
