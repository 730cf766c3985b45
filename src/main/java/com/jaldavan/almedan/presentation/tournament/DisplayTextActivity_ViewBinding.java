/*
 * Links DisplayTextActivity's views and back-button handler to its layout and undoes that link on
 * unbind. The constructor fills the activity's package-private fields and keeps the back view so
 * unbind can detach its listener.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class DisplayTextActivity_ViewBinding implements Unbinder {
  private DisplayTextActivity target;

  private View toolbarBackView;

  public DisplayTextActivity_ViewBinding(DisplayTextActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DisplayTextActivity_ViewBinding(final DisplayTextActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or has the wrong type, so layout
    // changes fail at bind time.
    target.tvDisplayText = Utils.findRequiredViewAsType(source, R.id.tv_display_text, "field 'tvDisplayText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onBackButtonClicked'");
    toolbarBackView = view;
    // The debouncing listener drops a click that follows too closely on the last one, so finish is
    // not called twice from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DisplayTextActivity target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisplayText = null;
    target.tvTitle = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
