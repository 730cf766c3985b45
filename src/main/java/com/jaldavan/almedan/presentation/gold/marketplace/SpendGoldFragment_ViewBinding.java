/*
 * Connects the fragment's six view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.jaldavan.almedan.presentation.gold.marketplace;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.presentation.custom.ExpandableHeightGridView;

public class SpendGoldFragment_ViewBinding implements Unbinder {
  private SpendGoldFragment target;

  /**
   * Each lookup must find a view of the right type; the quoted field name is used in the error
   * raised otherwise. All assignments finish before the fragment reads any view.
   */
  public SpendGoldFragment_ViewBinding(SpendGoldFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_spend_gold_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mGridViewSecondChance = Utils.findRequiredViewAsType(source, R.id.item_gold_second_chance_grid_view, "field 'mGridViewSecondChance'", ExpandableHeightGridView.class);
    target.mGridViewFiftyFifty = Utils.findRequiredViewAsType(source, R.id.item_gold_fifty_fifty_grid_view, "field 'mGridViewFiftyFifty'", ExpandableHeightGridView.class);
    target.mGridViewCheat = Utils.findRequiredViewAsType(source, R.id.item_gold_cheat_grid_view, "field 'mGridViewCheat'", ExpandableHeightGridView.class);
    target.mGridViewSuperBooster = Utils.findRequiredViewAsType(source, R.id.item_gold_super_booster_grid_view, "field 'mGridViewSuperBooster'", ExpandableHeightGridView.class);
    target.success_purchase_toast = Utils.findRequiredViewAsType(source, R.id.toast_layout_root, "field 'success_purchase_toast'", RelativeLayout.class);
  }

  /**
   * Single use: the first call nulls the target and the six fields so the fragment stops holding
   * the view tree, and a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    SpendGoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mGridViewSecondChance = null;
    target.mGridViewFiftyFifty = null;
    target.mGridViewCheat = null;
    target.mGridViewSuperBooster = null;
    target.success_purchase_toast = null;
  }
}
