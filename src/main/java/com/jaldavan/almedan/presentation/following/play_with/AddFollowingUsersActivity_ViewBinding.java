/*
 * Connects AddFollowingUsersActivity's pager and tab layout fields to views in its layout, and
 * later clears them. The constructor looks up each view by id and fails if it is absent or of the
 * wrong type. unbind nulls both fields. It can run only once, because the cleared target makes a
 * second call throw IllegalStateException.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.almedan.R;

public class AddFollowingUsersActivity_ViewBinding implements Unbinder {
    private AddFollowingUsersActivity target;

    public AddFollowingUsersActivity_ViewBinding(AddFollowingUsersActivity target) {
        // The window's decor view is used as the root searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    public AddFollowingUsersActivity_ViewBinding(AddFollowingUsersActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        AddFollowingUsersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
