/*
 * Connects UserFollowingFragment to its layout. The constructor finds four required views by id in
 * source and assigns them to the fragment's fields, then makes the back button call target.back()
 * through a debouncing click listener. unbind clears those fields and the listener, and a second
 * call throws IllegalStateException because target is already null.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.util.CustomSearchBar;

public class UserFollowingFragment_ViewBinding implements Unbinder {
  private UserFollowingFragment target;

  /**
   * Holds the back button so that unbind can detach its listener.
   */
  private View view2131297168;

  public UserFollowingFragment_ViewBinding(final UserFollowingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.content_activity_following_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.tvNoPlayers = Utils.findRequiredViewAsType(source, R.id.tv_no_players, "field 'tvNoPlayers'", TextView.class);
    target.customSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_view, "field 'customSearchBar'", CustomSearchBar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UserFollowingFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.tvNoPlayers = null;
    target.customSearchBar = null;

    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
