/*
 * Connects the fragment's view fields and click handlers to views in the inflated layout, and
 * undoes the link in unbind. The constructor looks up each id in source, casts it to the field's
 * type and assigns it to target. The three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind may run only once, because a second call throws.
 */
package com.jaldavan.almedan.presentation.category.categories_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jaldavan.almedan.R;

/**
 * Holds the fragment only until unbind, which clears this reference first so that a later call is
 * detected.
 */
public class CategoriesListFragment_ViewBinding implements Unbinder {
  private CategoriesListFragment target;

  private View view7f090394;

  private View view7f090393;

  private View view7f090390;

  public CategoriesListFragment_ViewBinding(final CategoriesListFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from source or has the wrong type, so a
    // layout missing any of these views fails here and not later as a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCorrectAnswersTextView = Utils.findRequiredViewAsType(source, R.id.correctAnswersTextView, "field 'mCorrectAnswersTextView'", TextView.class);
    target.mTryAgainTextView = Utils.findRequiredViewAsType(source, R.id.tryAgainTextView, "field 'mTryAgainTextView'", TextView.class);
    target.mDeleteTwoAnswersTextView = Utils.findRequiredViewAsType(source, R.id.deleteTwoAnswersTextView, "field 'mDeleteTwoAnswersTextView'", TextView.class);
    target.assistanceFirstShieldImageView = Utils.findRequiredViewAsType(source, R.id.assistance_first_shield_image_view, "field 'assistanceFirstShieldImageView'", ImageView.class);
    target.assistanceSecondShieldImageView = Utils.findRequiredViewAsType(source, R.id.assistance_second_shield_image_view, "field 'assistanceSecondShieldImageView'", ImageView.class);
    target.mSuperBoosterImageView = Utils.findRequiredViewAsType(source, R.id.boosters_second_shield_image_view, "field 'mSuperBoosterImageView'", ImageView.class);
    target.assistanceThirdShieldImageView = Utils.findRequiredViewAsType(source, R.id.assistance_third_shield_image_view, "field 'assistanceThirdShieldImageView'", ImageView.class);
    target.secondChanceNB = Utils.findRequiredViewAsType(source, R.id.second_chance_nb, "field 'secondChanceNB'", TextView.class);
    target.fiftyFiftyNB = Utils.findRequiredViewAsType(source, R.id.fifty_fifty_nb, "field 'fiftyFiftyNB'", TextView.class);
    target.cheatNB = Utils.findRequiredViewAsType(source, R.id.cheat_nb, "field 'cheatNB'", TextView.class);
    // A single lookup serves both the mToolbarCoinText field and the onCoinClick handler, and the
    // view is also kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_coin_text_view, "field 'mToolbarCoinText' and method 'onCoinClick'");
    target.mToolbarCoinText = Utils.castView(view, R.id.toolbar_coin_text_view, "field 'mToolbarCoinText'", TextView.class);
    view7f090394 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the debounce is reset,
    // so a rapid double tap opens the gold screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinClick();
      }
    });
    target.mSuperBoosterTextView = Utils.findRequiredViewAsType(source, R.id.super_booster_text_view, "field 'mSuperBoosterTextView'", TextView.class);
    target.banner_adView = Utils.findRequiredViewAsType(source, R.id.banner_adView, "field 'banner_adView'", AdView.class);
    target.superBoostersTextView = Utils.findRequiredViewAsType(source, R.id.super_boosters_text_view, "field 'superBoostersTextView'", TextView.class);
    // The coin image has no field, only a click handler, so it is looked up without a cast and
    // kept just for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_coin_image_view, "method 'onCoinClick'");
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinClick();
      }
    });
    // The back view likewise exists only to route clicks to target.back().
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CategoriesListFragment target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the fragment from holding views after they are released;
    // any code that reads them afterwards sees null.
    target.mRecyclerView = null;
    target.mCorrectAnswersTextView = null;
    target.mTryAgainTextView = null;
    target.mDeleteTwoAnswersTextView = null;
    target.assistanceFirstShieldImageView = null;
    target.assistanceSecondShieldImageView = null;
    target.mSuperBoosterImageView = null;
    target.assistanceThirdShieldImageView = null;
    target.secondChanceNB = null;
    target.fiftyFiftyNB = null;
    target.cheatNB = null;
    target.mToolbarCoinText = null;
    target.mSuperBoosterTextView = null;
    target.banner_adView = null;
    target.superBoostersTextView = null;

    // Removing the listeners also drops the anonymous classes' references to the fragment, so the
    // views no longer keep the fragment reachable.
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
  }
}
