/*
 * Connects the @BindView fields and the back button of MyFollowingUserFragment to the inflated
 * layout. The constructor looks up five views by id and sets a debounced click listener that calls
 * back(). unbind reverses all of this and may run only once.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.util.CustomSearchBar;

public class MyFollowingUserFragment_ViewBinding implements Unbinder {
  private MyFollowingUserFragment target;

  /**
   * Keeps the back button view so that unbind can remove its click listener.
   */
  private View view2131297168;

  @UiThread
  public MyFollowingUserFragment_ViewBinding(final MyFollowingUserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.content_activity_following_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvNoPlayers = Utils.findRequiredViewAsType(source, R.id.tv_no_players, "field 'tvNoPlayers'", TextView.class);
    target.customSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_view, "field 'customSearchBar'", CustomSearchBar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131297168 = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled, so a
    // double tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowingUserFragment target = this.target;
    // A second unbind finds target null and throws, so the clearing runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.tvTitle = null;
    target.tvNoPlayers = null;
    target.customSearchBar = null;

    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
