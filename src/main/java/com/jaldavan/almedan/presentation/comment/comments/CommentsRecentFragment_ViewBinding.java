/*
 * Links a CommentsRecentFragment to its layout by id lookup in the constructor and undoes this in
 * unbind, which nulls both view fields so the fragment stops referencing destroyed views.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class CommentsRecentFragment_ViewBinding implements Unbinder {
  private CommentsRecentFragment target;

  public CommentsRecentFragment_ViewBinding(CommentsRecentFragment target, View source) {
    this.target = target;

    // A missing or mistyped view throws at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentsRecentFragment target = this.target;
    // Because target is nulled below, any second unbind fails here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
