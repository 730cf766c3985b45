/*
 * Connects the two clickable views of a ListCompetitionAdapter.ItemCompetition row to its
 * previewCompetition method, and removes those click handlers again on unbind. view7f0902ad keeps
 * the row layout and view7f0902ab the button, so that unbind can reach them.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class ListCompetitionAdapter$ItemCompetition_ViewBinding implements Unbinder {
  private ListCompetitionAdapter.ItemCompetition target;

  private View view7f0902ad;

  private View view7f0902ab;

  @UiThread
  public ListCompetitionAdapter$ItemCompetition_ViewBinding(
      final ListCompetitionAdapter.ItemCompetition target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_list_competition_layout, "method 'previewCompetition'");
    view7f0902ad = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap on either view calls previewCompetition once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewCompetition();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_list_competition_button, "method 'previewCompetition'");
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewCompetition();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The listeners are detached so the views stop calling into the holder after unbind. A second
    // unbind throws because target is already null.
    target = null;

    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
  }
}
