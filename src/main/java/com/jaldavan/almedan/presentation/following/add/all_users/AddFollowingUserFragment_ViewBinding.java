/*
 * Butter Knife binding for AddFollowingUserFragment. The constructor looks up six views by id in
 * the inflated layout and writes them into the fragment's fields. unbind clears those fields and
 * its own reference to the fragment.
 */
package com.jaldavan.almedan.presentation.following.add.all_users;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class AddFollowingUserFragment_ViewBinding implements Unbinder {
  private AddFollowingUserFragment target;

  public AddFollowingUserFragment_ViewBinding(AddFollowingUserFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type; the quoted field name
    // appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.fragment_add_following_user_grid_view, "field 'mGridView'", GridView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.add_following_users_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_bar_edit_text, "field 'mSearchEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    AddFollowingUserFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mSwipeRefresh = null;
    target.mGridView = null;
    target.mProgressBar = null;
    target.mSearchEdit = null;
  }
}
