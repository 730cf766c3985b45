/*
 * Connects the two buttons of CompetitionCompleteActivity to its scoreDetails and back methods,
 * and disconnects them in unbind.
 */
package com.jaldavan.almedan.presentation.game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class CompetitionCompleteActivity_ViewBinding implements Unbinder {
  private CompetitionCompleteActivity target;

  private View view2131296535;

  private View view2131296534;

  public CompetitionCompleteActivity_ViewBinding(CompetitionCompleteActivity target) {
    // Uses the window's decor view as the root for every view lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public CompetitionCompleteActivity_ViewBinding(final CompetitionCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.competition_complete_details_button, "method 'scoreDetails'");
    view2131296535 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.competition_complete_close_image_button, "method 'back'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer hold the activity through them.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
