/*
 * Wires OtherProfileActivity's view fields and click handlers to views found under a root view,
 * and undoes that wiring on unbind. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the activity. Five clickable views also get a
 * DebouncingOnClickListener that forwards to an activity method, and each of those views is kept
 * in a private field so unbind can later remove its listener. unbind may run only once after
 * construction: it nulls the activity's fields, then clears and forgets each stored listener view.
 */
package com.jaldavan.almedan.presentation.profile.other_profile;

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

import com.jaldavan.almedan.R;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private OtherProfileActivity target;

  /**
   * Views that were given click listeners, held only so unbind can detach those listeners; each is
   * assigned in the constructor right after its view is found.
   */
  private View view2131296308;

  private View view2131296375;

  private View view2131296283;

  private View view2131296319;

  private View view2131296660;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window;
   * the required lookups succeed only once the layout is in that window.
   */
  public OtherProfileActivity_ViewBinding(OtherProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call back into it; source is the root searched
   * for every id.
   */
  public OtherProfileActivity_ViewBinding(final OtherProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_other_profile_view_pager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both; castView then checks that the found view is a Button, and the description ends up in
    // the error raised when the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.activity_other_profile_play_button, "field 'mPlayButton' and method 'openChooseCategoryActivity'");
    target.mPlayButton = Utils.castView(view, R.id.activity_other_profile_play_button, "field 'mPlayButton'", Button.class);
    view2131296375 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's posted
    // re-enable has run, so a quick double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChooseCategoryActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_other_profile_following_user_button, "field 'mFollowingButton' and method 'followUser'");
    target.mFollowingButton = Utils.castView(view, R.id.activity_other_profile_following_user_button, "field 'mFollowingButton'", Button.class);
    view2131296283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_other_profile_history_see_text_view, "field 'mAllBadges' and method 'openBadgeActivity'");
    target.mAllBadges = Utils.castView(view, R.id.activity_other_profile_history_see_text_view, "field 'mAllBadges'", TextView.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBadgeActivity();
      }
    });
    // Plain field bindings with no listener, so unbind only has to null them.
    target.mBadges = Utils.findRequiredViewAsType(source, R.id.activity_other_profile_assistance_text_view, "field 'mBadges'", TextView.class);
    target.mNbFollowing = Utils.findRequiredViewAsType(source, R.id.card_stats_profile_nb_following_text_view, "field 'mNbFollowing'", TextView.class);
    target.mNbFollowers = Utils.findRequiredViewAsType(source, R.id.card_stats_profile_nb_followers_text_view, "field 'mNbFollowers'", TextView.class);
    target.mNbGamesPlayed = Utils.findRequiredViewAsType(source, R.id.card_stats_profile_nb_game_played_text_view, "field 'mNbGamesPlayed'", TextView.class);
    target.mProfileIcon = Utils.findRequiredViewAsType(source, R.id.activity_other_profile_avatar_image_view, "field 'mProfileIcon'", ImageView.class);
    target.mUsernameToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mUsernameToolbar'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.activity_other_profile_name_text_view, "field 'mUsername'", TextView.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.activity_other_profile_country_text_view, "field 'mCountry'", TextView.class);
    target.mFlag = Utils.findRequiredViewAsType(source, R.id.activity_other_profile_flag_image_view, "field 'mFlag'", CircleImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.content_activity_other_profile_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.activity_other_profile_page_indicator_view, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.badgesRecycleView = Utils.findRequiredViewAsType(source, R.id.badgesRecycleView, "field 'badgesRecycleView'", RecyclerView.class);
    target.weeklyIcon = Utils.findRequiredViewAsType(source, R.id.item_following_users_weekly, "field 'weeklyIcon'", ImageView.class);
    target.globalIcon = Utils.findRequiredViewAsType(source, R.id.item_following_users_global, "field 'globalIcon'", ImageView.class);
    target.dailyIcon = Utils.findRequiredViewAsType(source, R.id.item_following_users_daily, "field 'dailyIcon'", ImageView.class);
    // The chat button and the followers layout are bound only for clicks; the activity has no
    // field for them, so their views are held only by this binding.
    view = Utils.findRequiredView(source, R.id.activity_other_profile_chat_button, "method 'openChat'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_stats_profile_nb_followers_layout, "method 'onMyFollowersClicked'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyFollowersClicked();
      }
    });
  }

  /**
   * The target is read and cleared first, so a repeated call throws before touching any field or
   * listener.
   */
  @Override
  public void unbind() {
    OtherProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding the view tree after unbinding.
    target.mViewPager = null;
    target.mPlayButton = null;
    target.mFollowingButton = null;
    target.mAllBadges = null;
    target.mBadges = null;
    target.mNbFollowing = null;
    target.mNbFollowers = null;
    target.mNbGamesPlayed = null;
    target.mProfileIcon = null;
    target.mUsernameToolbar = null;
    target.mUsername = null;
    target.mCountry = null;
    target.mFlag = null;
    target.mProgressBar = null;
    target.pageIndicatorView = null;
    target.badgesRecycleView = null;
    target.weeklyIcon = null;
    target.globalIcon = null;
    target.dailyIcon = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener classes.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296283.setOnClickListener(null);
    view2131296283 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
