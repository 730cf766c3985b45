/*
 * Connects ListCompetitionActivity's bound field and click handlers to views in its layout. The
 * constructor looks up the RecyclerView and three clickable views, keeping each clickable one so
 * unbind can later remove its listener and drop the reference. unbind may run only once.
 */
package com.jaldavan.almedan.presentation.competition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class ListCompetitionActivity_ViewBinding implements Unbinder {
  private ListCompetitionActivity target;

  private View view2131297168;

  private View view2131297175;

  private View view2131296389;

  public ListCompetitionActivity_ViewBinding(ListCompetitionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ListCompetitionActivity_ViewBinding(final ListCompetitionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView; the string names the field in
    // that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131297168 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so one tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_faq, "method 'openFaq'");
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFaq();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_list_competition_start_button, "method 'startPreviewCompetition'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPreviewCompetition();
      }
    });
  }

  @Override
  public void unbind() {
    ListCompetitionActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target was copied to a local first, so its field can still be cleared after this
    // reference is dropped.
    this.target = null;

    target.mRecyclerView = null;

    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
