/*
 * Finds TournamentActivity's progress bar and toolbar title in the layout and assigns them to the
 * activity's fields. unbind sets both back to null and works once only. There are no click
 * listeners, so binding assigns fields and nothing more.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class TournamentActivity_ViewBinding implements Unbinder {
  private TournamentActivity target;

  public TournamentActivity_ViewBinding(TournamentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TournamentActivity_ViewBinding(TournamentActivity target, View source) {
    this.target = target;

    // Throws at bind time if the progress_bar or toolbar_title id is missing or of another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvTitle = null;
  }
}
