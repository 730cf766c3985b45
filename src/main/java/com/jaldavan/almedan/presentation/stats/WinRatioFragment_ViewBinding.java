/*
 * Connects WinRatioFragment's arc view and rating TextView to views looked up by id in the given
 * root, and releases them again. Each lookup fails at once if the id is absent or the view has
 * another type.
 */
package com.jaldavan.almedan.presentation.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.presentation.custom.ArcProgressView;

public class WinRatioFragment_ViewBinding implements Unbinder {
  private WinRatioFragment target;

  public WinRatioFragment_ViewBinding(WinRatioFragment target, View source) {
    this.target = target;

    target.mArcProgressView = Utils.findRequiredViewAsType(source, R.id.fragment_stats_winning_ratio_arc_progress_view, "field 'mArcProgressView'", ArcProgressView.class);
    target.victoryStatus = Utils.findRequiredViewAsType(source, R.id.fragment_stats_victory_text_view, "field 'victoryStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    WinRatioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw at the check above, and clearing both
    // fields after that drops the fragment's view references.
    this.target = null;

    target.mArcProgressView = null;
    target.victoryStatus = null;
  }
}
