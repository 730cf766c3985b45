/*
 * Connects the activity's view fields and click handlers to its layout. The constructor looks up
 * each view by id, stores it in the matching field, and wires the toolbar edit, select-all, back
 * and delete views to their handler methods. unbind reverses this by clearing the fields and
 * detaching every listener, and it may run only once.
 */
package com.jaldavan.almedan.presentation.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class PeopleChallengedActivity_ViewBinding implements Unbinder {
  private PeopleChallengedActivity target;

  /**
   * The clicked views are kept in these fields only so unbind can remove their listeners. The
   * delete view has no field in the activity and is held only here.
   */
  private View view2131297174;

  private View view2131297203;

  private View view2131297168;

  private View view2131297215;

  public PeopleChallengedActivity_ViewBinding(PeopleChallengedActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set; onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleChallengedActivity_ViewBinding(final PeopleChallengedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has the wrong
    // type. A layout change therefore fails at bind time rather than leaving a null field to fail
    // later.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mDeleteProgressBar = Utils.findRequiredViewAsType(source, R.id.delete_progress_bar, "field 'mDeleteProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.noItems = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'noItems'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_edit, "field 'mEdit' and method 'editPeopleChallenged'");
    target.mEdit = Utils.castView(view, R.id.toolbar_edit, "field 'mEdit'", TextView.class);
    view2131297174 = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // does not run the toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPeopleChallenged();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_on_all_items, "field 'mActionOnAllItem' and method 'onSelectOrUnSelectAllClicked'");
    target.mActionOnAllItem = Utils.castView(view, R.id.tv_action_on_all_items, "field 'mActionOnAllItem'", TextView.class);
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectOrUnSelectAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", ImageView.class);
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onDeleteClicked'");
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PeopleChallengedActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mDeleteProgressBar = null;
    target.mRecyclerView = null;
    target.noItems = null;
    target.mEdit = null;
    target.mActionOnAllItem = null;
    target.mBack = null;
    target.mBottomView = null;

    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
  }
}
