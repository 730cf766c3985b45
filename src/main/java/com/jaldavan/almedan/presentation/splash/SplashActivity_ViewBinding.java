/*
 * Connects SplashActivity's progress-bar field and logo click to views found under a root view,
 * and undoes both on unbind.
 */
package com.jaldavan.almedan.presentation.splash;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131296985;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a ProgressBar, and names the field in the message.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.splash_activity_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.logoImage, "method 'onOpenDeveloperSettingsClicked'");
    view2131296985 = view;
    // The debouncing listener filters out rapid repeated taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenDeveloperSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
  }
}
