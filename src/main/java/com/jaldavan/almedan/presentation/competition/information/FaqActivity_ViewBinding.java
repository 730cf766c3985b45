/*
 * Attaches FaqActivity's two click handlers to the FAQ button and the toolbar back view. Each view
 * is kept in a field so unbind can clear its listener. The target is held only until unbind, which
 * must be called no more than once.
 */
package com.jaldavan.almedan.presentation.competition.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  private View view2131296382;

  private View view2131297168;

  public FaqActivity_ViewBinding(FaqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaqActivity_ViewBinding(final FaqActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the string names the handler in the error message.
    view = Utils.findRequiredView(source, R.id.activity_faq_button, "method 'enterCompetition'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterCompetition();
      }
    });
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
    // No fields on the activity need clearing here, so the target reference is dropped directly.
    target = null;

    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
