/*
 * Connects HomeFragment's layout to its fields and click handlers. The constructor looks up
 * fourteen views into fragment fields and attaches debounced listeners to nine views, each of
 * which forwards to one fragment method. Every view that gets a listener is also kept in a private
 * field here. unbind clears the fragment's view fields, detaches each listener, drops the stored
 * views, and throws if it is called a second time.
 */
package com.jaldavan.almedan.presentation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jaldavan.almedan.R;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; that is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of the nine view fields below keeps a view that received a click listener, so that unbind
   * can remove the listener. This one holds the toolbar coin text view.
   */
  private View view2131297149;

  private View view2131297115;

  private View view2131297156;

  private View view2131297114;

  private View view2131296419;

  private View view2131296677;

  private View view2131296565;

  private View view2131296742;

  private View view2131296592;

  /**
   * Uses source as the lookup root, so every id used here must exist under it. If one is missing,
   * findRequiredView throws, and the message includes the quoted field or method name.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The coin text view is both a bound field and a click target, so it is looked up once and
    // then cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.toolbar_coin_text_view, "field 'mToolbarCoinText' and method 'onCoinClick'");
    target.mToolbarCoinText = Utils.castView(view, R.id.toolbar_coin_text_view, "field 'mToolbarCoinText'", TextView.class);
    view2131297149 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not run
    // onCoinClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinClick();
      }
    });
    target.imgMainBackground = Utils.findRequiredViewAsType(source, R.id.img_main_background, "field 'imgMainBackground'", ImageView.class);
    target.imgCup = Utils.findRequiredViewAsType(source, R.id.img_cup, "field 'imgCup'", ImageView.class);
    target.imgTournamentCup = Utils.findRequiredViewAsType(source, R.id.img_tournament_cup, "field 'imgTournamentCup'", ImageView.class);
    target.tvConnected = Utils.findRequiredViewAsType(source, R.id.tv_connected, "field 'tvConnected'", TextView.class);
    target.imgConnected = Utils.findRequiredViewAsType(source, R.id.img_connected, "field 'imgConnected'", CircleImageView.class);
    target.mOfflineGameCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_offline_game_count, "field 'mOfflineGameCountTextView'", TextView.class);
    target.tournamentsPointView = Utils.findRequiredViewAsType(source, R.id.tournaments_point_view, "field 'tournamentsPointView'", RelativeLayout.class);
    target.mTournamentPointsProgressBar = Utils.findRequiredViewAsType(source, R.id.tournaments_point_progress_bar, "field 'mTournamentPointsProgressBar'", RoundedHorizontalProgressBar.class);
    target.tvTournamentPointValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_value, "field 'tvTournamentPointValue'", TextView.class);
    target.mSpinKitProgress = Utils.findRequiredViewAsType(source, R.id.progress_reconnected, "field 'mSpinKitProgress'", SpinKitView.class);
    target.mToolbar_discount_image_view = Utils.findRequiredViewAsType(source, R.id.toolbar_discount_image_view, "field 'mToolbar_discount_image_view'", ImageView.class);
    // The ad reward button, like the coin text, is both a field and a click target, which is why
    // it is also found once and then cast.
    view = Utils.findRequiredView(source, R.id.ad_reward_btn, "field 'ad_reward_btn' and method 'onAdRewardClick'");
    target.ad_reward_btn = Utils.castView(view, R.id.ad_reward_btn, "field 'ad_reward_btn'", ImageView.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdRewardClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_buy_gold_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The coin image has no field of its own but calls the same onCoinClick as the coin text, so
    // tapping either the icon or the amount starts the same action.
    view = Utils.findRequiredView(source, R.id.toolbar_coin_image_view, "method 'onCoinClick'");
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinClick();
      }
    });
    // Views that are only click targets, like this one and the rest below, are never stored in the
    // fragment. They are held only by this binding.
    view = Utils.findRequiredView(source, R.id.toolbar_cart_image_view, "method 'onCartClick'");
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_now, "method 'onPlayNowClick'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.offline_game_view, "method 'onOfflineGameViewClicked'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfflineGameViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.game_history_view, "method 'onGamesArchiveViewClicked'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGamesArchiveViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tournament_view, "method 'onTournamentViewClicked'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTournamentViewClicked();
      }
    });
    // This listener adds no condition of its own, so any gating of the developer settings action
    // has to happen inside the fragment method.
    view = Utils.findRequiredView(source, R.id.img_logo, "method 'onOpenDeveloperSettingsClicked'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenDeveloperSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views, so that the fragment does not keep a destroyed
    // view hierarchy alive.
    target.mToolbarCoinText = null;
    target.imgMainBackground = null;
    target.imgCup = null;
    target.imgTournamentCup = null;
    target.tvConnected = null;
    target.imgConnected = null;
    target.mOfflineGameCountTextView = null;
    target.tournamentsPointView = null;
    target.mTournamentPointsProgressBar = null;
    target.tvTournamentPointValue = null;
    target.mSpinKitProgress = null;
    target.mToolbar_discount_image_view = null;
    target.ad_reward_btn = null;
    target.mProgressBar = null;

    // Removing each listener breaks the anonymous listener's reference to target, and nulling the
    // field releases the view itself.
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
