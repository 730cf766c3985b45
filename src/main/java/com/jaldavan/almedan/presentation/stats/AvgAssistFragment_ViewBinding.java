/*
 * Wires AvgAssistFragment's four TextView fields to their views by id when the binding is
 * constructed, and clears them again in unbind. findRequiredViewAsType throws if an id is missing
 * from source or points to a view that isn't a TextView.
 */
package com.jaldavan.almedan.presentation.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class AvgAssistFragment_ViewBinding implements Unbinder {
  private AvgAssistFragment target;

  public AvgAssistFragment_ViewBinding(AvgAssistFragment target, View source) {
    this.target = target;

    target.secondChanceNB = Utils.findRequiredViewAsType(source, R.id.second_chance_nb, "field 'secondChanceNB'", TextView.class);
    target.fiftyFiftyNB = Utils.findRequiredViewAsType(source, R.id.fifty_fifty_nb, "field 'fiftyFiftyNB'", TextView.class);
    target.cheatNB = Utils.findRequiredViewAsType(source, R.id.cheat_nb, "field 'cheatNB'", TextView.class);
    target.mAvgPerGame = Utils.findRequiredViewAsType(source, R.id.fragment_stats_avg_assist_nb_text_view, "field 'mAvgPerGame'", TextView.class);
  }

  @Override
  public void unbind() {
    AvgAssistFragment target = this.target;
    // Clearing target first means a second unbind call fails with IllegalStateException rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondChanceNB = null;
    target.fiftyFiftyNB = null;
    target.cheatNB = null;
    target.mAvgPerGame = null;
  }
}
