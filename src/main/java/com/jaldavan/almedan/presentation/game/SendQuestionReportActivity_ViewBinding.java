/*
 * Connects the annotated fields and click handlers of SendQuestionReportActivity to the views in
 * its layout, and removes those links on unbind. The constructor looks up each view by ID and
 * fails if one is missing. It keeps the two clickable views and attaches listeners that call back
 * and onSendButtonClicked. unbind clears the fields and listeners and can succeed only once.
 */
package com.jaldavan.almedan.presentation.game;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class SendQuestionReportActivity_ViewBinding implements Unbinder {
  private SendQuestionReportActivity target;

  private View view7f09022f;

  private View view7f0900df;

  public SendQuestionReportActivity_ViewBinding(SendQuestionReportActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SendQuestionReportActivity_ViewBinding(final SendQuestionReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.edNotes = Utils.findRequiredViewAsType(source, R.id.ed_notes, "field 'edNotes'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_close_image_view, "method 'back'");
    view7f09022f = view;
    // The debouncing listener ignores quick repeated clicks, on top of the activity's own busy
    // flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_request, "method 'onSendButtonClicked'");
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendQuestionReportActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNotes = null;
    target.progressBar = null;

    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
  }
}
