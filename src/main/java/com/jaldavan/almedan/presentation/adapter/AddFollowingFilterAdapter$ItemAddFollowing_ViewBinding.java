/*
 * Fills the view fields of a filter-list follow row from the row's layout and routes follow-button
 * taps to the holder's follow method. unbind clears the fields and removes the click listener it
 * installed, and it throws if called a second time.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFollowingFilterAdapter$ItemAddFollowing_ViewBinding implements Unbinder {
    private AddFollowingFilterAdapter.ItemAddFollowing target;

    /**
     * Kept only so that unbind can remove the listener it installed here.
     */
    private View followButtonView;

    @UiThread
    public AddFollowingFilterAdapter$ItemAddFollowing_ViewBinding(final AddFollowingFilterAdapter.ItemAddFollowing target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another class; the
        // quoted text names the field or method in that error.
        target.mProfileIcon = Utils.findRequiredViewAsType(source, R.id.item_add_following_profile_icon_image_view, "field 'mProfileIcon'", ImageView.class);
        target.mFlag = Utils.findRequiredViewAsType(source, R.id.item_add_following_flag_image_view, "field 'mFlag'", CircleImageView.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.item_add_following_name_text_view, "field 'mUsername'", TextView.class);
        target.mFollowers = Utils.findRequiredViewAsType(source, R.id.item_add_following_followers_nb_text_view, "field 'mFollowers'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.item_add_following_follow_button, "method 'follow'");
        followButtonView = view;
        // The debouncing listener ignores further taps until a posted reset runs, so a quick
        // double tap calls follow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.follow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFollowingFilterAdapter.ItemAddFollowing target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.mProfileIcon = null;
        target.mFlag = null;
        target.mUsername = null;
        target.mFollowers = null;

        followButtonView.setOnClickListener(null);
        followButtonView = null;
    }
}
