/*
 * Links ChooseCategoryActivity's annotated members to its views: it fills mRecyclerView from
 * recycler_view and routes clicks on toolbar_back to back(). The one-argument constructor searches
 * the activity's decor view, so the layout must already be set. unbind() releases the activity,
 * its view field and the click listener, and may run only once.
 */
package com.jaldavan.almedan.presentation.category.choose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class ChooseCategoryActivity_ViewBinding implements Unbinder {
  private ChooseCategoryActivity target;

  private View view7f090390;

  public ChooseCategoryActivity_ViewBinding(ChooseCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCategoryActivity_ViewBinding(final ChooseCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view7f090390 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCategoryActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f090390.setOnClickListener(null);
    view7f090390 = null;
  }
}
