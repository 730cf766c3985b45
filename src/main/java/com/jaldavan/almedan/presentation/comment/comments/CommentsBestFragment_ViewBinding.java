/*
 * Connects a CommentsBestFragment to its inflated layout: the constructor looks up the recycler
 * and swipe-refresh views by id and stores them in the fragment's fields, and unbind clears them
 * again.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class CommentsBestFragment_ViewBinding implements Unbinder {
  private CommentsBestFragment target;

  public CommentsBestFragment_ViewBinding(CommentsBestFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has another type; the quoted field name
    // appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentsBestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
