/*
 * Connects TimeSpentFragment's mTimer to the TextView with id fragment_stats_timer_text_view
 * inside the given root view. The constructor fails at once if that view is missing or is not a
 * TextView.
 */
package com.jaldavan.almedan.presentation.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class TimeSpentFragment_ViewBinding implements Unbinder {
  private TimeSpentFragment target;

  public TimeSpentFragment_ViewBinding(TimeSpentFragment target, View source) {
    this.target = target;

    target.mTimer = Utils.findRequiredViewAsType(source, R.id.fragment_stats_timer_text_view, "field 'mTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeSpentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind hits the null check and throws
    // instead of running twice.
    this.target = null;

    target.mTimer = null;
  }
}
