/*
 * Binds CategoriesListActivity's views for ButterKnife. The constructor looks up each view by id,
 * assigns it to the activity's field and attaches click listeners that call onCoinClick or back,
 * and unbind reverses all of it. The three clickable views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.jaldavan.almedan.presentation.category.categories_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaldavan.almedan.R;

public class CategoriesListActivity_ViewBinding implements Unbinder {
  private CategoriesListActivity target;

  private View toolbarCoinTextViewClickable;

  private View toolbarCoinImageViewClickable;

  private View toolbarBackClickable;

  /**
   * Uses the window's decor view as the root to search, so setContentView must already have run.
   */
  @UiThread
  public CategoriesListActivity_ViewBinding(CategoriesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoriesListActivity_ViewBinding(final CategoriesListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The coin text view is both a field and a click target, so one lookup serves both;
    // findRequiredView throws if the layout lacks the id, and the message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.toolbar_coin_text_view, "field 'mToolbar_coin_text_view' and method 'onCoinClick'");
    target.mToolbar_coin_text_view = Utils.castView(view, R.id.toolbar_coin_text_view, "field 'mToolbar_coin_text_view'", TextView.class);
    toolbarCoinTextViewClickable = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinClick();
      }
    });
    target.mPointDoublerTextView = Utils.findRequiredViewAsType(source, R.id.pointDoublerTextView, "field 'mPointDoublerTextView'", TextView.class);
    target.mPointDoublerTextView_countDown = Utils.findRequiredViewAsType(source, R.id.pointDoublerTextView_countDown, "field 'mPointDoublerTextView_countDown'", TextView.class);
    target.mCorrectAnswersTextView = Utils.findRequiredViewAsType(source, R.id.correctAnswersTextView, "field 'mCorrectAnswersTextView'", TextView.class);
    target.mTryAgainTextView = Utils.findRequiredViewAsType(source, R.id.tryAgainTextView, "field 'mTryAgainTextView'", TextView.class);
    target.mDeleteTwoAnswersTextView = Utils.findRequiredViewAsType(source, R.id.deleteTwoAnswersTextView, "field 'mDeleteTwoAnswersTextView'", TextView.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    // The coin icon is not stored in any activity field; it is looked up only to route its clicks
    // to onCoinClick.
    view = Utils.findRequiredView(source, R.id.toolbar_coin_image_view, "method 'onCoinClick'");
    toolbarCoinImageViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    toolbarBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar_coin_text_view = null;
    target.mPointDoublerTextView = null;
    target.mPointDoublerTextView_countDown = null;
    target.mCorrectAnswersTextView = null;
    target.mTryAgainTextView = null;
    target.mDeleteTwoAnswersTextView = null;
    target.mBottomNavigationView = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    toolbarCoinTextViewClickable.setOnClickListener(null);
    toolbarCoinTextViewClickable = null;
    toolbarCoinImageViewClickable.setOnClickListener(null);
    toolbarCoinImageViewClickable = null;
    toolbarBackClickable.setOnClickListener(null);
    toolbarBackClickable = null;
  }
}
