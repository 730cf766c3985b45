/*
 * Looks up the RecyclerView and ProgressBar by id in the given view and assigns them to the
 * fragment's bound fields. It fails if either view is missing or of the wrong type; unbind clears
 * them again.
 */
package com.jaldavan.almedan.presentation.gold.store;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class BuyGoldFragment_ViewBinding implements Unbinder {
  private BuyGoldFragment target;

  public BuyGoldFragment_ViewBinding(BuyGoldFragment target, View source) {
    this.target = target;

    target.coinPackages = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'coinPackages'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_buy_gold_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BuyGoldFragment target = this.target;
    // Each binding can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinPackages = null;
    target.mProgressBar = null;
  }
}
