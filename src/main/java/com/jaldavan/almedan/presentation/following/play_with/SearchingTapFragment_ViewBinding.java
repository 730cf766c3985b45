/*
 * Binds the views of a SearchingTapFragment layout into the fragment's fields and clears them
 * again. The constructor looks up six views by id in the given root view and casts each one to its
 * field's type. unbind then sets the same six fields to null, and it can succeed only once per
 * binding.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.util.CustomSearchBar;

public class SearchingTapFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null afterwards marks the binding as cleared, so a second unbind
   * throws.
   */
  private SearchingTapFragment target;

  public SearchingTapFragment_ViewBinding(SearchingTapFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here with a message
    // naming the field, rather than leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.users_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mWeeklyWinnerRecyclerView = Utils.findRequiredViewAsType(source, R.id.weekly_winning_recycler, "field 'mWeeklyWinnerRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.content_activity_following_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.customSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_view, "field 'customSearchBar'", CustomSearchBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.noNewFollowers = Utils.findRequiredViewAsType(source, R.id.tv_no_players, "field 'noNewFollowers'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fields below can still be
    // cleared through it.
    SearchingTapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mWeeklyWinnerRecyclerView = null;
    target.mProgressBar = null;
    target.customSearchBar = null;
    target.nestedScrollView = null;
    target.noNewFollowers = null;
  }
}
