/*
 * Binds PreviewCompetitionActivity's three view fields and its three click handlers. The fields
 * and the toolbar back view are required and make binding fail when absent. The history text view
 * and the tips button are looked up with plain findViewById and wired only if present. unbind
 * clears the fields, removes each attached listener and nulls its stored view, checking the
 * optional ones for null first.
 */
package com.jaldavan.almedan.presentation.competition.preview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class PreviewCompetitionActivity_ViewBinding implements Unbinder {
  private PreviewCompetitionActivity target;

  private View view2131297168;

  private View view2131296416;

  private View view2131296411;

  public PreviewCompetitionActivity_ViewBinding(PreviewCompetitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewCompetitionActivity_ViewBinding(final PreviewCompetitionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.activity_preview_competition_linear_layout, "field 'mLayout'", LinearLayout.class);
    // Typed only as View, so no type check is made beyond the lookup.
    target.mAnnouncedView = Utils.findRequiredView(source, R.id.content_activity_preview_competition_announced, "field 'mAnnouncedView'");
    target.mStartedView = Utils.findRequiredView(source, R.id.content_activity_preview_competition_started, "field 'mStartedView'");
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // A missing optional view leaves view2131296416 null, and openHistoryWinner is then never
    // called.
    view = source.findViewById(R.id.activity_preview_competition_history_text_view);
    if (view != null) {
      view2131296416 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openHistoryWinner();
        }
      });
    }
    view = source.findViewById(R.id.activity_preview_competition_button);
    if (view != null) {
      view2131296411 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openTips();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PreviewCompetitionActivity target = this.target;
    // Guards against a second unbind; the target was copied to a local so its fields can be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mAnnouncedView = null;
    target.mStartedView = null;

    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    // Null when the history view was absent at bind time, in which case there is no listener to
    // remove.
    if (view2131296416 != null) {
      view2131296416.setOnClickListener(null);
      view2131296416 = null;
    }
    // The same guard applies to the optional tips button.
    if (view2131296411 != null) {
      view2131296411.setOnClickListener(null);
      view2131296411 = null;
    }
  }
}
