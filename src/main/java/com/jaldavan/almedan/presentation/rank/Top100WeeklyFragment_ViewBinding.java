/*
 * Binds, and later clears, the nine view fields of Top100WeeklyFragment. The constructor looks up
 * each id in the inflated view and casts it to the field's type. unbind nulls the same fields and
 * drops the target, so nothing here keeps the views alive after the fragment's view is gone. The
 * fragment gets this object as the Unbinder returned by ButterKnife.bind and calls unbind in
 * onDestroyView.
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

public class Top100WeeklyFragment_ViewBinding implements Unbinder {
  private Top100WeeklyFragment target;

  public Top100WeeklyFragment_ViewBinding(Top100WeeklyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type, so a layout that lacks any of these ids fails at bind time.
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
    Top100WeeklyFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
