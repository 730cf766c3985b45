/*
 * Connects the views in GamesHistoryActivity's layout to its fields and routes clicks on the back
 * button to back(). The constructor looks up each required view by id and casts it to the field's
 * type. unbind clears those fields and the click listener, and it may be called only once.
 */
package com.jaldavan.almedan.presentation.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class GamesHistoryActivity_ViewBinding implements Unbinder {
  private GamesHistoryActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131297168;

  public GamesHistoryActivity_ViewBinding(GamesHistoryActivity target) {
    // The window's decor view is the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public GamesHistoryActivity_ViewBinding(final GamesHistoryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoGames = Utils.findRequiredViewAsType(source, R.id.tv_no_games, "field 'tvNoGames'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", ImageView.class);
    view2131297168 = view;
    // The debouncing listener forwards taps to target.back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GamesHistoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvNoGames = null;
    target.mBack = null;
    target.progressBar = null;

    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
