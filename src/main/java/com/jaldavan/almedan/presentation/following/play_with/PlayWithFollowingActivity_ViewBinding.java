/*
 * Connects PlayWithFollowingActivity's annotated fields to views in its layout and wires the
 * add-friends toolbar button to onAddFriendsClicked. The constructor looks up each view by id and
 * fails if one is missing or of the wrong type. unbind nulls those fields and detaches the click
 * listener. The button is kept in its own field because the activity holds no reference to it, and
 * unbind needs that reference to remove the listener. unbind can run once; a second call throws
 * IllegalStateException.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.util.CustomSearchBar;

public class PlayWithFollowingActivity_ViewBinding implements Unbinder {
    private PlayWithFollowingActivity target;

    private View viewToolbarAddFriends;

    public PlayWithFollowingActivity_ViewBinding(PlayWithFollowingActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public PlayWithFollowingActivity_ViewBinding(final PlayWithFollowingActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.content_activity_following_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.tvNoPlayers = Utils.findRequiredViewAsType(source, R.id.tv_no_players, "field 'tvNoPlayers'", TextView.class);
        target.customSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_view, "field 'customSearchBar'", CustomSearchBar.class);
        target.banner_adView = Utils.findRequiredViewAsType(source, R.id.banner_adView, "field 'banner_adView'", AdView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_add_friends, "method 'onAddFriendsClicked'");
        viewToolbarAddFriends = view;
        // The debouncing listener ignores rapid repeated taps, so a fast double tap does not
        // trigger onAddFriendsClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddFriendsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PlayWithFollowingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressBar = null;
        target.tvNoPlayers = null;
        target.customSearchBar = null;
        target.banner_adView = null;

        // Removing the listener drops its hold on the captured activity before the button
        // reference is cleared.
        viewToolbarAddFriends.setOnClickListener(null);
        viewToolbarAddFriends = null;
    }
}
