/*
 * Connects AchievementFragment's four view fields to views in an inflated layout and clears them
 * again. ButterKnife.bind reaches the constructor, which looks up each id. unbind sets the fields
 * back to null.
 */
package com.jaldavan.almedan.presentation.achievement;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jaldavan.almedan.R;

public class AchievementFragment_ViewBinding implements Unbinder {
  private AchievementFragment target;

  public AchievementFragment_ViewBinding(AchievementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // field name is used in that error.
    target.mRecyclerViewChallenge = Utils.findRequiredViewAsType(source, R.id.achievement_recycler_view, "field 'mRecyclerViewChallenge'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.banner_adView = Utils.findRequiredViewAsType(source, R.id.banner_adView, "field 'banner_adView'", AdView.class);
    target.mToolbarCoinText = Utils.findRequiredViewAsType(source, R.id.toolbar_coin_text_view, "field 'mToolbarCoinText'", TextView.class);
  }

  @Override
  public void unbind() {
    AchievementFragment target = this.target;
    // Calling unbind a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewChallenge = null;
    target.mProgressBar = null;
    target.banner_adView = null;
    target.mToolbarCoinText = null;
  }
}
