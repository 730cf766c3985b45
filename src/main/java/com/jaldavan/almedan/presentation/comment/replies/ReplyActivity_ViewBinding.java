/*
 * Connects a reply activity to its layout. The constructor looks up each annotated view and casts
 * it into the matching field. It wires the back and post views to the activity's back and post
 * methods through debouncing click listeners. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once.
 */
package com.jaldavan.almedan.presentation.comment.replies;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  private View view7f090390;

  private View view7f0900aa;

  public ReplyActivity_ViewBinding(ReplyActivity target) {
    // Without an explicit source, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field description when the layout lacks the id or the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'back'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    // Kept so unbind can detach its click listener.
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.activity_replies_message_edit_text, "field 'mCommentContent'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.list_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.activity_replies_post_text_view, "method 'post'");
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.post();
      }
    });
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    // A second call finds target null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarBack = null;
    target.mCommentContent = null;
    target.mSwipeRefreshLayout = null;
    target.mProgressBar = null;

    view7f090390.setOnClickListener(null);
    view7f090390 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
