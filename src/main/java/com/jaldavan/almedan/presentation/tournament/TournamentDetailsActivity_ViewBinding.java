/*
 * Binds TournamentDetailsActivity's tab layout, view pager, toolbar title and progress bar to its
 * fields, and wires the toolbar info and back icons to the activity's click handlers. unbind
 * reverses all of it. The constructor must run after the activity's content view is set, because
 * each lookup fails when its view is absent. unbind may run only once.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.almedan.R;

public class TournamentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it and uses that null to detect a second call.
     */
    private TournamentDetailsActivity target;
    /**
     * These icon views are kept so unbind can remove the click listeners installed on them.
     */
    private View toolbarInfoIconView;
    private View toolbarBackView;

    public TournamentDetailsActivity_ViewBinding(TournamentDetailsActivity target) {
        // The decor view is the root of the activity's whole window, so the lookups search every
        // view the activity shows.
        this(target, target.getWindow().getDecorView());
    }

    public TournamentDetailsActivity_ViewBinding(final TournamentDetailsActivity target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when the view is missing or
        // has another type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_info_icon, "method 'onInfoIconClicked'");
        toolbarInfoIconView = view;
        // The debouncing listener drops a second click that arrives within the same frame, so a
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoIconClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onBackIconClicked'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackIconClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TournamentDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mToolbarTitle = null;
        target.mProgressBar = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        toolbarInfoIconView.setOnClickListener(null);
        toolbarInfoIconView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
