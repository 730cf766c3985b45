/*
 * Connects the single toolbar back view to TipsActivity.back and keeps that view so unbind can
 * remove the listener. unbind clears the target and the listener, and throws if called a second
 * time.
 */
package com.jaldavan.almedan.presentation.competition.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class TipsActivity_ViewBinding implements Unbinder {
  private TipsActivity target;

  private View view2131297168;

  public TipsActivity_ViewBinding(TipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TipsActivity_ViewBinding(final TipsActivity target, View source) {
    this.target = target;

    View view;
    // Required view: binding fails with an exception naming method 'back' if the layout has no
    // toolbar_back.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
