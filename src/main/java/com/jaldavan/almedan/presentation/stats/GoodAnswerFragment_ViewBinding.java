/*
 * Connects GoodAnswerFragment's progress bar and total-answers text to their views by id;
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type. unbind sets
 * both fields to null.
 */
package com.jaldavan.almedan.presentation.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.presentation.custom.BarProgressView;

public class GoodAnswerFragment_ViewBinding implements Unbinder {
  private GoodAnswerFragment target;

  public GoodAnswerFragment_ViewBinding(GoodAnswerFragment target, View source) {
    this.target = target;

    target.mBarProgressView = Utils.findRequiredViewAsType(source, R.id.fragment_stats_good_answer_progress_bar, "field 'mBarProgressView'", BarProgressView.class);
    target.fragmentStatsTotalAnswers = Utils.findRequiredViewAsType(source, R.id.fragment_stats_total_answers, "field 'fragmentStatsTotalAnswers'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodAnswerFragment target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarProgressView = null;
    target.fragmentStatsTotalAnswers = null;
  }
}
