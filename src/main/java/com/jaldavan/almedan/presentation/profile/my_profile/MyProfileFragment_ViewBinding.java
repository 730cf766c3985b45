/*
 * Looks up the profile fragment's views inside a given root view, stores each one in a field of
 * the fragment, and attaches click listeners to seven of them that call fragment handler methods.
 * The constructor does every lookup at once, so it must run after the layout is inflated and
 * before the fragment reads any of those fields. unbind reverses the work: it clears the
 * fragment's view fields, removes each click listener and drops the fragment reference. A binding
 * can be unbound only once.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.jaldavan.almedan.R;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private MyProfileFragment target;

  /**
   * Each of these view fields keeps one view that got a click listener, so unbind can still reach
   * it after the fragment's own fields are cleared. The two stats layouts have no fragment field
   * and are reachable only through these.
   */
  private View view2131296344;

  private View view2131296599;

  private View view2131296596;

  private View view2131296630;

  private View view2131296432;

  private View view2131296374;

  private View view2131296401;

  /**
   * source must contain every id listed below. A required lookup that finds no view, or a cast to
   * the wrong class, throws, and the quoted text naming the field or method is used in that error.
   * Fields are assigned in order, so a failure part way through leaves the earlier fields of
   * target already set.
   */
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    View view;
    target.badgesRecycleView = Utils.findRequiredViewAsType(source, R.id.badgesRecycleView, "field 'badgesRecycleView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_my_profile_view_pager, "field 'mViewPager'", ViewPager.class);
    // The all-badges text is both a field and a click target, so it is found as a plain View
    // first, then cast for the field, and the same View object is kept for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_my_profile_all_badge_text_view, "field 'mAllBadges' and method 'onOpenAllBadge'");
    target.mAllBadges = Utils.castView(view, R.id.fragment_my_profile_all_badge_text_view, "field 'mAllBadges'", TextView.class);
    view2131296344 = view;
    // DebouncingOnClickListener passes a click on to doClick only while no other debounced click
    // is waiting for its re-enable to run, so a fast double tap reaches onOpenAllBadge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenAllBadge();
      }
    });
    // The coin icon and the coin text further down both call onCoinClick, so a tap on either part
    // of the toolbar coin area does the same thing.
    view = Utils.findRequiredView(source, R.id.toolbar_coin_image_view, "field 'mToolbarCoinIcon' and method 'onCoinClick'");
    target.mToolbarCoinIcon = Utils.castView(view, R.id.toolbar_coin_image_view, "field 'mToolbarCoinIcon'", ImageView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinClick();
      }
    });
    // Views without a listener use findRequiredViewAsType, which does the lookup and the cast in
    // one call and keeps no View reference in this class.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.toolbar_login_name_text_view, "field 'loginName'", TextView.class);
    target.assistanceFirstShieldImageView = Utils.findRequiredViewAsType(source, R.id.assistance_first_shield_image_view, "field 'assistanceFirstShieldImageView'", ImageView.class);
    target.assistanceSecondShieldImageView = Utils.findRequiredViewAsType(source, R.id.assistance_second_shield_image_view, "field 'assistanceSecondShieldImageView'", ImageView.class);
    target.assistanceThirdShieldImageView = Utils.findRequiredViewAsType(source, R.id.assistance_third_shield_image_view, "field 'assistanceThirdShieldImageView'", ImageView.class);
    target.secondChanceNB = Utils.findRequiredViewAsType(source, R.id.second_chance_nb, "field 'secondChanceNB'", TextView.class);
    target.fiftyFiftyNB = Utils.findRequiredViewAsType(source, R.id.fifty_fifty_nb, "field 'fiftyFiftyNB'", TextView.class);
    target.cheatNB = Utils.findRequiredViewAsType(source, R.id.cheat_nb, "field 'cheatNB'", TextView.class);
    target.superBoostersTextView = Utils.findRequiredViewAsType(source, R.id.super_boosters_text_view, "field 'superBoostersTextView'", TextView.class);
    target.boostersFirstShieldImage_view = Utils.findRequiredViewAsType(source, R.id.boosters_first_shield_image_view, "field 'boostersFirstShieldImage_view'", ImageView.class);
    target.firstShieldRegularTextView = Utils.findRequiredViewAsType(source, R.id.boosters_first_shield_regular_text_view, "field 'firstShieldRegularTextView'", TextView.class);
    target.mBoosterRegular = Utils.findRequiredViewAsType(source, R.id.boosters_first_shield_text_view, "field 'mBoosterRegular'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_coin_text_view, "field 'mToolbarCoinText' and method 'onCoinClick'");
    target.mToolbarCoinText = Utils.castView(view, R.id.toolbar_coin_text_view, "field 'mToolbarCoinText'", TextView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinClick();
      }
    });
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.fragment_my_profile_country_text_view, "field 'mCountry'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.fragment_my_profile_name_text_view, "field 'mUserName'", TextView.class);
    target.mSuperBoosterTextView = Utils.findRequiredViewAsType(source, R.id.super_booster_text_view, "field 'mSuperBoosterTextView'", TextView.class);
    target.mNbFollowing = Utils.findRequiredViewAsType(source, R.id.card_stats_profile_nb_following_text_view, "field 'mNbFollowing'", TextView.class);
    target.mNbFollowers = Utils.findRequiredViewAsType(source, R.id.card_stats_profile_nb_followers_text_view, "field 'mNbFollowers'", TextView.class);
    target.mNbGamesPlayed = Utils.findRequiredViewAsType(source, R.id.card_stats_profile_nb_game_played_text_view, "field 'mNbGamesPlayed'", TextView.class);
    // mFlag and mProfileIcon are cast to CircleImageView, so the layout must declare that class
    // for these ids or the cast throws.
    target.mFlag = Utils.findRequiredViewAsType(source, R.id.fragment_my_profile_flag_image_view, "field 'mFlag'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_settings, "field 'mToolbarSettings' and method 'onSettingsClick'");
    target.mToolbarSettings = Utils.castView(view, R.id.toolbar_settings, "field 'mToolbarSettings'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    target.mSuperBoosterImageView = Utils.findRequiredViewAsType(source, R.id.boosters_second_shield_image_view, "field 'mSuperBoosterImageView'", ImageView.class);
    target.mProfileIcon = Utils.findRequiredViewAsType(source, R.id.fragment_my_profile_avatar_image_view, "field 'mProfileIcon'", CircleImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.my_profile_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The complete-register button is stored for the fragment and also routes taps to
    // onCompleteRegisterClick.
    view = Utils.findRequiredView(source, R.id.completeRegisterButton, "field 'completeRegister' and method 'onCompleteRegisterClick'");
    target.completeRegister = Utils.castView(view, R.id.completeRegisterButton, "field 'completeRegister'", Button.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteRegisterClick();
      }
    });
    // The Facebook LoginButton and the PageIndicatorView are only stored here, with no listener
    // attached by this binding.
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_login_btn, "field 'facebookLoginButton'", LoginButton.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.fragment_my_profile_page_indicator_view, "field 'pageIndicatorView'", PageIndicatorView.class);
    // The following and followers layouts are bound only for clicks. The fragment gets no field
    // for them, so the view fields in this class are their only reference.
    view = Utils.findRequiredView(source, R.id.card_stats_profile_nb_following_layout, "method 'onFollowingUserClicked'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowingUserClicked();
      }
    });
    // A tap on the followers layout calls onMyFollowingUserClicked.
    view = Utils.findRequiredView(source, R.id.card_stats_profile_nb_followers_layout, "method 'onMyFollowingUserClicked'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyFollowingUserClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local before the field is nulled, so the rest of the method can
    // still clear the fragment's fields. A second call finds the field null and throws
    // IllegalStateException.
    MyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field the constructor set, so the fragment holds no views after
    // unbind. The two stats layouts were never assigned to the fragment and are not listed here.
    target.badgesRecycleView = null;
    target.mViewPager = null;
    target.mAllBadges = null;
    target.mToolbarCoinIcon = null;
    target.loginName = null;
    target.assistanceFirstShieldImageView = null;
    target.assistanceSecondShieldImageView = null;
    target.assistanceThirdShieldImageView = null;
    target.secondChanceNB = null;
    target.fiftyFiftyNB = null;
    target.cheatNB = null;
    target.superBoostersTextView = null;
    target.boostersFirstShieldImage_view = null;
    target.firstShieldRegularTextView = null;
    target.mBoosterRegular = null;
    target.mToolbarCoinText = null;
    target.mCountry = null;
    target.mUserName = null;
    target.mSuperBoosterTextView = null;
    target.mNbFollowing = null;
    target.mNbFollowers = null;
    target.mNbGamesPlayed = null;
    target.mFlag = null;
    target.mToolbarSettings = null;
    target.mSuperBoosterImageView = null;
    target.mProfileIcon = null;
    target.mProgressBar = null;
    target.completeRegister = null;
    target.facebookLoginButton = null;
    target.pageIndicatorView = null;

    // Each anonymous listener captures the final target parameter. Setting the listener to null
    // detaches it, so views that outlive this call can no longer reach the fragment through it.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
