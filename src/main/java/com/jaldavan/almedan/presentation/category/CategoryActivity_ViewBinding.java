/*
 * Binds CategoryActivity's view fields to views in its layout with ButterKnife and wires click
 * handlers that forward to activity methods. The constructor looks up each required view by id
 * under the source view and casts it to the field's type. For each clickable view it also keeps a
 * reference so that unbind can later remove the listener. unbind nulls every bound field and
 * listener, and it can run only once because it clears target.
 */
package com.jaldavan.almedan.presentation.category;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;
import com.rd.PageIndicatorView;

public class CategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CategoryActivity target;

  /**
   * Kept so that unbind can detach the click listener; the activity's field holds the same view
   * cast to Button.
   */
  private View top100ButtonView;

  private View followingUsersButtonView;

  private View strangerButtonView;

  private View toolbarBackView;

  private View championAvatarView;

  /**
   * The champion card has no field on the activity; this reference exists only to register its
   * click listener and later remove it.
   */
  private View championCardView;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // Searches from the window's decor view, so any id in the activity's whole window hierarchy
    // can be found. It must run after the content view is set, or the required lookups throw
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_category_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.activity_category_page_indicator_view, "field 'mIndicator'", PageIndicatorView.class);
    // Clickable views are fetched untyped first, so the same View can be cast for the field and
    // also given the listener; the description lists both uses for the error message.
    view = Utils.findRequiredView(source, R.id.activity_category_top_100_button, "field 'mStartTop100' and method 'startTop100Activity'");
    target.mStartTop100 = Utils.castView(view, R.id.activity_category_top_100_button, "field 'mStartTop100'", Button.class);
    top100ButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap does not fire startTop100Activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTop100Activity();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_category_following_user_button, "field 'mStartFollowingUsers' and method 'startFollowingUsersActivity'");
    target.mStartFollowingUsers = Utils.castView(view, R.id.activity_category_following_user_button, "field 'mStartFollowingUsers'", Button.class);
    followingUsersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFollowingUsersActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_category_stranger_button, "field 'mPlayStranger' and method 'startGameWithStranger'");
    target.mPlayStranger = Utils.castView(view, R.id.activity_category_stranger_button, "field 'mPlayStranger'", Button.class);
    strangerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGameWithStranger();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'back'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The avatar and the champion card both call openOtherProfile, so a tap on either one opens
    // the same profile.
    view = Utils.findRequiredView(source, R.id.activity_category_avatar_image_view, "field 'mChampionProfileIcon' and method 'openOtherProfile'");
    target.mChampionProfileIcon = Utils.castView(view, R.id.activity_category_avatar_image_view, "field 'mChampionProfileIcon'", ImageView.class);
    championAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOtherProfile();
      }
    });
    target.mChampionUsername = Utils.findRequiredViewAsType(source, R.id.activity_category_name_champion_text_view, "field 'mChampionUsername'", TextView.class);
    target.mCategoryThumb = Utils.findRequiredViewAsType(source, R.id.activity_category_image_view, "field 'mCategoryThumb'", ImageView.class);
    target.mFlag = Utils.findRequiredViewAsType(source, R.id.fragment_category_flag_image_view, "field 'mFlag'", ImageView.class);
    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.activity_category_name_text_view, "field 'mCategoryName'", TextView.class);
    target.mMyPoint = Utils.findRequiredViewAsType(source, R.id.activity_category_my_points_int_text_view, "field 'mMyPoint'", TextView.class);
    target.mMyLevel = Utils.findRequiredViewAsType(source, R.id.activity_category_my_level_text_view, "field 'mMyLevel'", TextView.class);
    target.mMyLevelText = Utils.findRequiredViewAsType(source, R.id.activity_category_level_string_text_view, "field 'mMyLevelText'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mXpProgress = Utils.findRequiredViewAsType(source, R.id.activity_category_progress_bar, "field 'mXpProgress'", ProgressBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_category_progress_bar_main, "field 'mProgressBar'", ProgressBar.class);
    target.mNextLevel = Utils.findRequiredViewAsType(source, R.id.activity_category_next_lvl_int_text_view, "field 'mNextLevel'", TextView.class);
    // Only the listener is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.champion_card_view, "method 'openOtherProfile'");
    championCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOtherProfile();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // target is nulled right after this check, so a second call to unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    target.mStartTop100 = null;
    target.mStartFollowingUsers = null;
    target.mPlayStranger = null;
    target.mToolbarBack = null;
    target.mChampionProfileIcon = null;
    target.mChampionUsername = null;
    target.mCategoryThumb = null;
    target.mFlag = null;
    target.mCategoryName = null;
    target.mMyPoint = null;
    target.mMyLevel = null;
    target.mMyLevelText = null;
    target.mToolbarTitle = null;
    target.mXpProgress = null;
    target.mProgressBar = null;
    target.mNextLevel = null;

    // Each anonymous listener captures the final target activity, so its listener is removed;
    // otherwise the views would keep the activity reachable.
    top100ButtonView.setOnClickListener(null);
    top100ButtonView = null;
    followingUsersButtonView.setOnClickListener(null);
    followingUsersButtonView = null;
    strangerButtonView.setOnClickListener(null);
    strangerButtonView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    championAvatarView.setOnClickListener(null);
    championAvatarView = null;
    championCardView.setOnClickListener(null);
    championCardView = null;
  }
}
