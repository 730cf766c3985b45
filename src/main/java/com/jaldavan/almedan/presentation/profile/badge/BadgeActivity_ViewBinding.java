/*
 * Binds BadgeActivity's grid and back arrow to views found under a root view and routes back-arrow
 * clicks to back(); unbind reverses this and may run only once.
 */
package com.jaldavan.almedan.presentation.profile.badge;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.presentation.custom.ExpandableHeightGridView;

public class BadgeActivity_ViewBinding implements Unbinder {
  private BadgeActivity target;

  private View view2131297168;

  public BadgeActivity_ViewBinding(BadgeActivity target) {
    // With no root given, the lookup runs over the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BadgeActivity_ViewBinding(final BadgeActivity target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.activity_badge_grid_view, "field 'mGridView'", ExpandableHeightGridView.class);
    // findRequiredView throws when the id is absent and uses this text in its message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", ImageView.class);
    view2131297168 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BadgeActivity target = this.target;
    // A second unbind call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mBack = null;

    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
