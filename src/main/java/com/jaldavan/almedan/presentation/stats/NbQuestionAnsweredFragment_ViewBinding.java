/*
 * Looks up NbQuestionAnsweredFragment's two TextViews by id from the source view, throwing if
 * either is missing or not a TextView, and clears both fields again in unbind.
 */
package com.jaldavan.almedan.presentation.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class NbQuestionAnsweredFragment_ViewBinding implements Unbinder {
  private NbQuestionAnsweredFragment target;

  public NbQuestionAnsweredFragment_ViewBinding(NbQuestionAnsweredFragment target, View source) {
    this.target = target;

    target.mCorrectQuestions = Utils.findRequiredViewAsType(source, R.id.fragment_stats_my_nb_question_text_view, "field 'mCorrectQuestions'", TextView.class);
    target.mTotalQuestions = Utils.findRequiredViewAsType(source, R.id.fragment_stats_total_nb_question_text_view, "field 'mTotalQuestions'", TextView.class);
  }

  @Override
  public void unbind() {
    NbQuestionAnsweredFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCorrectQuestions = null;
    target.mTotalQuestions = null;
  }
}
