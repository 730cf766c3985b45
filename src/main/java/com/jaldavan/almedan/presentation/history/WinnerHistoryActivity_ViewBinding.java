/*
 * Connects WinnerHistoryActivity's views to its fields and handlers. The constructor looks up the
 * recycler by id and stores it in the activity, then hooks the toolbar back view to the activity's
 * back method through a debouncing click listener. unbind undoes both steps and may run only once
 * per binding.
 */
package com.jaldavan.almedan.presentation.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class WinnerHistoryActivity_ViewBinding implements Unbinder {
  private WinnerHistoryActivity target;

  /**
   * Keeps the toolbar back view so that unbind can remove its click listener later.
   */
  private View view2131297168;

  public WinnerHistoryActivity_ViewBinding(WinnerHistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WinnerHistoryActivity_ViewBinding(final WinnerHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    WinnerHistoryActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
