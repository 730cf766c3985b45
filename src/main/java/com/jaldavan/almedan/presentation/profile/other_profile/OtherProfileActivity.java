/*
 * Shows another user's profile and lets the viewer follow or unfollow them, open a chat history,
 * open badges or start a game. It reads a User and an optional Category from the starting intent,
 * fills the header from that User, then asks the injected presenter to load the full profile. The
 * presenter answers through the IOtherProfileView callbacks, which fill counters, the badge grid,
 * the four-page stats pager and the follow button. The follow button's label and the mIsFollow
 * flag are kept in step by those callbacks, and mIsFollow decides whether the next tap follows or
 * unfollows. Views must be bound and fields injected before the presenter is attached, and the
 * presenter must be attached before load is called.
 */
package com.jaldavan.almedan.presentation.profile.other_profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.Conversation;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.response.UserProfileResponse;
import com.jaldavan.almedan.presentation.adapter.BadgesGridAdapter;
import com.jaldavan.almedan.presentation.category.choose.ChooseCategoryActivity;
import com.jaldavan.almedan.presentation.chat.conversation.OldChatActivity;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.game.WaitingForPlayerActivity;
import com.jaldavan.almedan.presentation.history.GamesHistoryActivity;
import com.jaldavan.almedan.presentation.profile.badge.BadgeActivity;
import com.jaldavan.almedan.presentation.profile.dagger.DaggerProfileComponent;
import com.jaldavan.almedan.presentation.stats.AvgAssistFragment;
import com.jaldavan.almedan.presentation.stats.GoodAnswerFragment;
import com.jaldavan.almedan.presentation.stats.TimeSpentFragment;
import com.jaldavan.almedan.presentation.stats.WinRatioFragment;
import com.jaldavan.almedan.util.SharedFunction;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OtherProfileActivity extends BaseActivity implements IOtherProfileView {

  @BindView(R.id.activity_other_profile_flag_image_view)
  CircleImageView mFlag;
  @BindView(R.id.activity_other_profile_country_text_view)
  TextView mCountry;
  @BindView(R.id.activity_other_profile_name_text_view)
  TextView mUsername;
  @BindView(R.id.toolbar_title)
  TextView mUsernameToolbar;
  @BindView(R.id.activity_other_profile_assistance_text_view)
  TextView mBadges;
  @BindView(R.id.activity_other_profile_history_see_text_view)
  TextView mAllBadges;
  @BindView(R.id.card_stats_profile_nb_game_played_text_view)
  TextView mNbGamesPlayed;
  @BindView(R.id.card_stats_profile_nb_followers_text_view)
  TextView mNbFollowers;
  @BindView(R.id.card_stats_profile_nb_following_text_view)
  TextView mNbFollowing;
  @BindView(R.id.activity_other_profile_view_pager)
  ViewPager mViewPager;
  @BindView(R.id.activity_other_profile_avatar_image_view)
  ImageView mProfileIcon;
  @BindView(R.id.activity_other_profile_following_user_button)
  Button mFollowingButton;
  @BindView(R.id.content_activity_other_profile_progress_bar)
  ProgressBar mProgressBar;
  @BindView(R.id.badgesRecycleView)
  RecyclerView badgesRecycleView;
  @BindView(R.id.activity_other_profile_page_indicator_view)
  PageIndicatorView pageIndicatorView;
  @BindView(R.id.item_following_users_global)
  ImageView globalIcon;
  @BindView(R.id.item_following_users_daily)
  ImageView dailyIcon;
  @BindView(R.id.item_following_users_weekly)
  ImageView weeklyIcon;
  @BindView(R.id.activity_other_profile_play_button)
  Button mPlayButton;
  @Inject
  IOtherProfilePresenter mPresenter;
  @Inject
  NetworkStateService mNetworkState;
  /**
   * User passed under "INTENT_EXTRA_USER_POSITION"; it is null if the intent carried none.
   */
  private User mUser;
  /**
   * True once a callback reports that the viewer follows this user; followUser reads it to choose
   * between followUser and unFollowUser.
   */
  private boolean mIsFollow;
  /**
   * Relationship value that followStateComplete treats as "already following".
   */
  private static final String mFollowing = "following";
  private Dialog mDialogNoInternet;
  /**
   * Stays null unless the intent carried "CATEGORY_HOLDER"; it decides which screen the play
   * button opens.
   */
  private Category category;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_other_profile);
    // Extras are checked first because a bare intent has a null extras bundle.
    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("CATEGORY_HOLDER")) {
      category = (Category) getIntent().getSerializableExtra("CATEGORY_HOLDER");
    }

    // Binding must come before any view field is touched, and injection before mNetworkState is
    // used two lines below.
    ButterKnife.bind(this);
    DaggerProfileComponent.builder().appComponent(AlMedanApplication.get(this).getAppComponent()).build()
        .inject(this);

    mDialogNoInternet = mNetworkState.dialogNoInternet(this, true, true);
    mUser = (User) getIntent().getSerializableExtra("INTENT_EXTRA_USER_POSITION");
    // The view is attached before load so the presenter's callbacks have a screen to update.
    mPresenter.attachView(this);
    if (mNetworkState.isNetworkConnected(this)) {
      mProgressBar.setVisibility(View.VISIBLE);
      // The follow button stays hidden until updateFriendRelationShip makes it visible.
      mFollowingButton.setVisibility(View.INVISIBLE);
      // The profile is loaded only for a non-empty id, but setData still fills the header from
      // whatever User the intent gave.
      if (mUser != null && !TextUtils.isEmpty(mUser.getId())) mPresenter.load(mUser.getId());
      setData();
    } else {
      // When offline, nothing is loaded and the header is left as laid out.
      mDialogNoInternet.show();
    }
  }

  @OnClick(R.id.activity_other_profile_history_see_all)
  public void openChat() {
    if (!mNetworkState.isNetworkConnected(this)) {
      mDialogNoInternet.show();
    } else {
      startActivity(GamesHistoryActivity.getStartingIntent(this, mUser.getId(), null));
    }
  }

  @OnClick(R.id.card_stats_profile_trophy_image_view)
  public void openBadgeActivity() {
    if (!mNetworkState.isNetworkConnected(this)) {
      mDialogNoInternet.show();
    } else {
      startActivity(BadgeActivity.getStartingIntent(this));
    }
  }

  @OnClick(R.id.activity_other_profile_play_button)
  public void openChooseCategoryActivity() {
    if (!mNetworkState.isNetworkConnected(this)) {
      mDialogNoInternet.show();
    } else {
      cancelInvitation(true);
      // If a category came with the intent, the game starts straight at the waiting screen with
      // it; otherwise the viewer picks a category first.
      if (category == null) {
        startActivity(ChooseCategoryActivity.getStartingIntent(this, mUser));
      } else {
        startActivity(WaitingForPlayerActivity.getStartingIntent(this, mUser, category));
      }
    }
  }

  /**
   * Fills the header from the intent's User before the server reply arrives. The four indicator
   * dots match the four pages of SectionsPagerAdapter. The badge section is hidden here and shown
   * again only by updateUserData.
   */
  public void setData() {
    pageIndicatorView.setCount(4);
    if (mUser != null) {
      mNbFollowers.setText(String.valueOf(mUser.getFollowers()));
      mNbFollowing.setText(String.valueOf(mUser.getFollowing()));
      mUsername.setText(mUser.getUsername());
      // The toolbar prefers the login name and falls back to the display name; if both are empty
      // it keeps the layout's text.
      if (!TextUtils.isEmpty(mUser.getUserLogin())) {
        mUsernameToolbar.setText(mUser.getUserLogin());
      } else if (!TextUtils.isEmpty(mUser.getUsername())) {
        mUsernameToolbar.setText(mUser.getUsername());
      }
    }

    badgesRecycleView.setVisibility(View.GONE);
    mAllBadges.setVisibility(View.GONE);
    mBadges.setVisibility(View.GONE);
    // An exception in any of the three steps skips the steps after it and is only logged, so the
    // rest of the header still fills.
    try {
      Glide.with(this)
          .load(Country.getCountryByISO(mUser.getCountryCode()).getFlag())
          .circleCrop()
          .placeholder(R.drawable.circle_placeholder)
          .into(mFlag);
      mCountry.setText(Country.getCountryByISO(mUser.getCountryCode()).getName());
      Glide.with(this).load(mUser.getPictureUri()).circleCrop().placeholder(R.drawable.circle_placeholder).into(
          mProfileIcon);
    } catch (Exception e) {
      Log.e(getClass().getSimpleName(), e.getMessage());
    }

    // Each champion icon is shown only when its flag string equals "true", ignoring case; any
    // other value hides it.
    if (mUser != null && mUser.getUserChampion() != null && mUser.getUserChampion().getWeekly().equalsIgnoreCase("true")) {
      weeklyIcon.setVisibility(View.VISIBLE);
    } else {
      weeklyIcon.setVisibility(View.GONE);
    }
    if (mUser != null && mUser.getUserChampion() != null && mUser.getUserChampion().getGlobal().equalsIgnoreCase("true")) {
      globalIcon.setVisibility(View.VISIBLE);
    } else {
      globalIcon.setVisibility(View.GONE);
    }
    if (mUser != null && mUser.getUserChampion() != null && mUser.getUserChampion().getDaily().equalsIgnoreCase("true")) {
      dailyIcon.setVisibility(View.VISIBLE);
    } else {
      dailyIcon.setVisibility(View.GONE);
    }
  }

  /**
   * Left empty; the stats reach the screen through the pager fragments built in updateUserData.
   */
  @Override
  public void setStats(Stats s) {

  }

  /**
   * With null profile data, the counters and pager keep their current content, but the progress
   * bar is still hidden.
   */
  @Override
  public void updateUserData(UserProfileResponse userProfileResponse) {
    UserProfileResponse.ProfileData profileData = userProfileResponse.getProfileData();
    if (profileData != null) {
      mNbFollowers.setText(String.valueOf(profileData.getUserInfo().getFollowers()));
      mNbFollowing.setText(String.valueOf(profileData.getUserInfo().getFollowing()));
      // The int cast makes the games count show as a whole number.
      mNbGamesPlayed.setText(String.valueOf((int) userProfileResponse.getProfileData()
          .getUserDataResponse()
          .getTotalGamesNo()));
      if (userProfileResponse.getProfileData() != null
          && userProfileResponse.getProfileData().getUserBadgesList() != null) {
        List<UserProfileResponse.ProfileData.UserBadgesResponse> listBadged =
            profileData.getUserBadgesList();
        if (listBadged != null && listBadged.size() != 0) {
          // Two parallel resource arrays are matched by index: filtered_badges holds drawables and
          // filtered_badges_ids holds the server badge ids. An entry without a resource id becomes
          // -1.
          TypedArray ta = getResources().obtainTypedArray(R.array.filtered_badges);
          int n = ta.length();
          int[] ids = new int[n];
          for (int i = 0; i < n; i++) {
            ids[i] = ta.getResourceId(i, -1);
          }
          ta.recycle();

          String[] resources = getResources().getStringArray(R.array.filtered_badges_ids);
          List<Integer> resourcesInt = new ArrayList<>();
          // For each server badge, the position j of its id in filtered_badges_ids selects the
          // drawable at the same j. For example, an id equal to the third id entry adds the
          // drawable at index 2. Ids not in the list are skipped, the grid keeps the server's
          // order, and a repeated id adds its drawable twice.
          for (int i = 0; i < listBadged.size(); i++) {
            String id = listBadged.get(i).getId();
            for (int j = 0; j < resources.length; j++) {
              String idResource = resources[j];
              if (id.equals(idResource)) {
                resourcesInt.add(ids[j]);
                break;
              }
            }
          }
          // Nested scrolling is turned off so the grid does not scroll on its own inside the
          // scrolling page.
          badgesRecycleView.setNestedScrollingEnabled(false);
          ViewCompat.setNestedScrollingEnabled(badgesRecycleView, false);

          // The badge grid has four columns.
          GridLayoutManager manager = new GridLayoutManager(this, 4);
          badgesRecycleView.setLayoutManager(manager);
          badgesRecycleView.setItemAnimator(new DefaultItemAnimator());
          BadgesGridAdapter badgesListAdapter = new BadgesGridAdapter(this, resourcesInt);
          badgesRecycleView.setAdapter(badgesListAdapter);
          badgesListAdapter.notifyDataSetChanged();
          // The badge section appears whenever the server list is non-empty, even if no id matched
          // a drawable.
          badgesRecycleView.setVisibility(View.VISIBLE);
          mAllBadges.setVisibility(View.VISIBLE);
          mBadges.setVisibility(View.VISIBLE);
        }
      }

      // Each call builds a new pager adapter holding the latest profile data.
      mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), profileData));
    }
    hideProgressBar();
  }

  @Override
  public void hideProgressBar() {
    mProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void startConversation(Conversation c) {
    hideProgressBar();
    // The chat title and picture come from the conversation's user at index 1.
    startActivity(OldChatActivity.getStartingIntent(this, c.getId(), c.getUsers().get(1).getPictureUri(),
        c.getUsers().get(1).getUsername()));
  }

  @OnClick(R.id.activity_other_profile_following_user_button)
  public void followUser() {
    if (!mNetworkState.isNetworkConnected(this)) {
      mDialogNoInternet.show();
    } else {
      mProgressBar.setVisibility(View.VISIBLE);
      if (!mIsFollow) {
        mPresenter.followUser(mUser.getId());
      } else {
        mPresenter.unFollowUser(mUser.getId());
      }
    }
  }

  @Override
  public void followStateUpdate() {
    mNetworkState.dialogSuccess(this, true, true, getString(R.string.following_done));
    // The follower count is read back from the text view and raised by one, so "7" becomes "8".
    // Then the button switches to its cancel-follow look and mIsFollow becomes true.
    int nbFollowers = Integer.valueOf(mNbFollowers.getText().toString());
    mProgressBar.setVisibility(View.GONE);
    mFollowingButton.setText(getString(R.string.cancel_follwing));
    mFollowingButton.setBackground(getDrawable(R.drawable.not_enable_button));
    mNbFollowers.setText(String.valueOf(nbFollowers + 1));
    mIsFollow = true;
  }

  @Override
  public void unFollowStateUpdate() {
    mNetworkState.dialogSuccess(this, true, true, getString(R.string.delete_following_done));
    // The follower count is read back from the text view and lowered by one, so "8" becomes "7".
    // Then the button returns to its follow look and mIsFollow becomes false.
    int nbFollowers = Integer.valueOf(mNbFollowers.getText().toString());
    mProgressBar.setVisibility(View.GONE);
    mFollowingButton.setText(getString(R.string.follow_user));
    mFollowingButton.setBackground(getDrawable(R.drawable.button_default));
    mNbFollowers.setText(String.valueOf(nbFollowers - 1));
    mIsFollow = false;
  }

  @Override
  public void updateFriendRelationShip(boolean isFriend) {
    // The button is always revealed here; only a true value changes its look and hides the
    // progress bar, so false leaves the layout's default follow state.
    mFollowingButton.setVisibility(View.VISIBLE);
    if (isFriend) {
      mProgressBar.setVisibility(View.GONE);
      mFollowingButton.setText(getString(R.string.cancel_follwing));
      mFollowingButton.setBackground(getDrawable(R.drawable.not_enable_button));
      mIsFollow = true;
    }
  }

  @Override
  public void followStateComplete(String relationship) {
    mProgressBar.setVisibility(View.GONE);
    // TextUtils.equals also accepts null. Any value other than "following", null included, shows
    // the follow state and clears mIsFollow.
    if (TextUtils.equals(relationship, mFollowing)) {
      mFollowingButton.setText(getString(R.string.cancel_follwing));
      mIsFollow = true;
      mFollowingButton.setBackground(getDrawable(R.drawable.not_enable_button));
    } else {
      mFollowingButton.setText(getString(R.string.follow_user));
      mFollowingButton.setBackground(getDrawable(R.drawable.button_default));
      mIsFollow = false;
    }
    // The button is re-enabled whichever branch ran.
    mFollowingButton.setEnabled(true);
  }

  @OnClick(R.id.activity_other_profile_following_users_linear_layout)
  public void onMyFollowersClicked() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-applies and stores the Arabic locale each time the screen resumes.
    SharedFunction.changeLanguage(this, "ar");
    SharedFunction.saveLocale(this, "ar");
  }

  /**
   * The keys must match those read in onCreate. A null category makes the play button open the
   * category chooser.
   */
  public static Intent getStartingIntent(Context context, User user, Category category) {
    Intent intent = new Intent(context, OtherProfileActivity.class);
    intent.putExtra("INTENT_EXTRA_USER_POSITION", user);
    intent.putExtra("CATEGORY_HOLDER", category);
    return intent;
  }

  /**
   * Supplies the four stats pages, each given the same profile data.
   */
  private class SectionsPagerAdapter extends FragmentPagerAdapter {

    private int mPageNumber = 4;
    private UserProfileResponse.ProfileData response;

    SectionsPagerAdapter(FragmentManager fm, UserProfileResponse.ProfileData response) {
      super(fm);
      this.response = response;
    }

    @Override
    public Fragment getItem(int position) {
      Fragment fragment = null;
      // A new Bundle is built for every page, so pages never share one arguments object.
      Bundle args = new Bundle();
      args.putInt("BUNDLE_EXTRA_MY_PROFILE", 13);
      args.putSerializable("BUNDLE_OTHER_PROFILE_DATA", response);
      switch (position) {
        case 0:
          fragment = WinRatioFragment.newInstance();
          break;
        case 1:
          fragment = GoodAnswerFragment.newInstance();
          break;
        case 2:
          fragment = TimeSpentFragment.newInstance();
          break;
        case 3:
          fragment = AvgAssistFragment.newInstance();
          break;
      }

      // getCount returns 4, so positions stay within 0 to 3, and each has its own case.
      fragment.setArguments(args);
      return fragment;
    }

    @Override
    public int getCount() {
      return mPageNumber;
    }
  }
}
