/*
 * Connects GoldActivity's view fields to the views in its layout by id and sends clicks on the
 * toolbar close icon to close(). unbind() reverses this by clearing the fields and the listener,
 * and it may run only once.
 */
package com.jaldavan.almedan.presentation.gold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.almedan.R;

public class GoldActivity_ViewBinding implements Unbinder {
  private GoldActivity target;

  private View view7f090392;

  public GoldActivity_ViewBinding(GoldActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GoldActivity_ViewBinding(final GoldActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, if the id is missing or the view has
    // the wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_gold_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_gold_tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_close, "field 'mToolbarClose' and method 'close'");
    target.mToolbarClose = Utils.castView(view, R.id.toolbar_close, "field 'mToolbarClose'", ImageView.class);
    // Kept so unbind() can remove the click listener from this exact view.
    view7f090392 = view;
    // The debouncing listener ignores quick repeat clicks, so close() is not fired twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.mCoin = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldActivity target = this.target;
    // A second unbind() throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolbarClose = null;
    target.mCoin = null;

    view7f090392.setOnClickListener(null);
    view7f090392 = null;
  }
}
