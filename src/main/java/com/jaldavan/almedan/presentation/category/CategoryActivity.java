/*
 * Shows one category's screen: the category passed in the intent, the player's level and points, a
 * two-page stats pager and the weekly champion. onCreate injects dependencies, binds views and
 * attaches the presenter. onResume asks the presenter for the category state when online, and the
 * presenter answers through loadStats and loadChampion. The buttons open the top-100 list, play
 * with followed users, a random match or the champion's profile, each only when the network is
 * connected; otherwise the shared no-internet dialog is shown.
 */
package com.jaldavan.almedan.presentation.category;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.response.WeeklyWinningHistoryResponse;
import com.jaldavan.almedan.presentation.category.dagger.DaggerCategoryComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.following.play_with.PlayWithFollowingActivity;
import com.jaldavan.almedan.presentation.game.WaitingForRandomPlayerActivity;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;
import com.jaldavan.almedan.presentation.rank.Top100Activity;
import com.jaldavan.almedan.presentation.stats.GoodAnswerFragment;
import com.jaldavan.almedan.presentation.stats.WinRatioFragment;
import com.jaldavan.almedan.util.AppUtil;
import com.rd.PageIndicatorView;

import javax.inject.Inject;

public class CategoryActivity extends BaseActivity implements ICategoryView {

    private Category mCategory;
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    ICategoryPresenter mPresenter;
    @Inject
    NetworkStateService mNetworkState;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.activity_category_progress_bar_main)
    ProgressBar mProgressBar;
    @BindView(R.id.activity_category_name_text_view)
    TextView mCategoryName;
    @BindView(R.id.activity_category_image_view)
    ImageView mCategoryThumb;
    @BindView(R.id.activity_category_avatar_image_view)
    ImageView mChampionProfileIcon;
    @BindView(R.id.activity_category_name_champion_text_view)
    TextView mChampionUsername;
    @BindView(R.id.fragment_category_flag_image_view)
    ImageView mFlag;
    @BindView(R.id.activity_category_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.activity_category_page_indicator_view)
    PageIndicatorView mIndicator;
    @BindView(R.id.activity_category_my_level_text_view)
    TextView mMyLevel;
    @BindView(R.id.activity_category_level_string_text_view)
    TextView mMyLevelText;
    @BindView(R.id.activity_category_my_points_int_text_view)
    TextView mMyPoint;
    @BindView(R.id.activity_category_next_lvl_int_text_view)
    TextView mNextLevel;
    @BindView(R.id.activity_category_progress_bar)
    ProgressBar mXpProgress;
    @BindView(R.id.activity_category_stranger_button)
    Button mPlayStranger;
    @BindView(R.id.activity_category_following_user_button)
    Button mStartFollowingUsers;
    @BindView(R.id.activity_category_top_100_button)
    Button mStartTop100;

    /**
     * Created once in onCreate and reused by every offline branch; onResume hides it when the
     * network is connected.
     */
    private Dialog mDialogNoInternet;
    /**
     * Null until loadStats runs. It is passed to the top-100 screen and to both pager fragments.
     */
    private Stats mMyStats;
//    WINNER
    private WeeklyWinningHistoryResponse.WinningUserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // Injection must come before mNetworkState and mPresenter are used below. ButterKnife.bind
        // must follow setContentView so the view IDs can be found.
        DaggerCategoryComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build().inject(this);

        ButterKnife.bind(this);
        mDialogNoInternet = mNetworkState.dialogNoInternet(this, true, true);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());
        // The presenter is attached and the header filled only when the intent carries the
        // category that getStartingIntent puts there.
        if (getIntent().hasExtra("CATEGORY_HOLDER")) {

            mCategory = (Category) getIntent().getSerializableExtra("CATEGORY_HOLDER");
            mPresenter.attachView(this);

            mToolbarTitle.setText(mCategory.getName().getAr());
            mCategoryName.setText(mCategory.getDescription().getAr());
            mCategoryThumb.setImageResource(mCategory.getImageResorce());
        }

        // Sets the flag to the current user's country by searching the country list for a
        // case-insensitive code match; no match leaves the layout's image. loadChampion later
        // writes the same view with the champion's country.
        String countryCode = mAlMedanModel.getCurrentUser().getCountryCode();
        for (Country country : Country.getAllCountries()) {
            if (country.getCode().equalsIgnoreCase(countryCode)) {
                mFlag.setImageResource(country.getFlag());
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Nothing loads when the presenter is null or the category id is empty. Because this runs
        // on every resume, each return to the screen asks the presenter again.
        if (mPresenter == null || TextUtils.isEmpty(mCategory.getId())) return;

        if (mNetworkState.isNetworkConnected(this)) {
            showProgressBar();
            mDialogNoInternet.hide();
            mPresenter.loadCategoryState(mCategory.getId());
        } else {
            mDialogNoInternet.show();
        }
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadStats(Stats myStats) {
        mMyStats = myStats;
        mMyLevel.setText(getString(R.string.placeholder_my_level, myStats.getLevel()));
        mMyLevelText.setVisibility(View.INVISIBLE);
        mMyPoint.setText(String.valueOf(myStats.getPoints()));
        mNextLevel.setText(String.valueOf(myStats.getNextLevelXP()));
        if (myStats.getPoints() != 0) {
            // Progress is the percentage of points toward the next level, using integer division:
            // 250 points of 1000 gives 25000 / 1000 = 25. With zero points the bar keeps its
            // previous value.
            mXpProgress.setProgress((myStats.getPoints() * 100) / myStats.getNextLevelXP());
        }
        // A new pager adapter is built on each call, so the fragments receive the stats just
        // stored. The indicator count of 2 matches the adapter's page count.
        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        mIndicator.setViewPager(mViewPager);
        mIndicator.setCount(2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadChampion(WeeklyWinningHistoryResponse.WinningUserModel user) {
        // Kept for openOtherProfile, which does nothing until this has run.
        userModel = user;
        mChampionUsername.setText(user.getUsername());
        // The avatar URL is the current image server base followed by the champion's picture URI.
        String imageUrl = AppUtil.Server.currentImageServer + user.getPictureUri();
        Glide.with(this)
                .load(imageUrl)
                .circleCrop()
                .placeholder(R.drawable.circle_placeholder)
                .into(mChampionProfileIcon);

        String countryCode = user.getCountryCode();
        for (Country country : Country.getAllCountries()) {
            if (country.getCode().equalsIgnoreCase(countryCode)) {
                mFlag.setImageResource(country.getFlag());
                break;
            }
        }
    }

    /**
     * Passes the category id, the stats (null if loadStats has not run yet) and the category
     * itself.
     */
    @OnClick(R.id.activity_category_top_100_button)
    public void startTop100Activity() {
        if (mNetworkState.isNetworkConnected(this)) {
            startActivity(Top100Activity.getStartingIntent(this, mCategory.getId(), mMyStats, mCategory));
        } else {
            mDialogNoInternet.show();
        }
    }

    @OnClick(R.id.activity_category_following_user_button)
    public void startFollowingUsersActivity() {
        if (mNetworkState.isNetworkConnected(this)) {
            startActivity(PlayWithFollowingActivity.getStartingIntent(this, mCategory));
        } else {
            mDialogNoInternet.show();
        }
    }

    @OnClick(R.id.activity_category_stranger_button)
    public void startGameWithStranger() {
        // Opens the waiting screen for a random opponent in this category, then calls the
        // inherited cancelInvitation with true.
        if (mNetworkState.isNetworkConnected(this)) {
            startActivity(WaitingForRandomPlayerActivity.getStartingIntent(this, mCategory.getId()));
            cancelInvitation(true);
        } else {
            mDialogNoInternet.show();
        }
    }

    @OnClick({R.id.activity_category_avatar_image_view, R.id.activity_category_name_champion_text_view})
    public void openOtherProfile() {
        // The connectivity check comes first, so an offline tap shows the dialog even before any
        // champion is known.
        if (mNetworkState.isNetworkConnected(this)) {
            if (userModel == null) {
                return;
            }
            // Builds a minimal User from the champion's id, country, name and picture and hands it
            // to the profile screen along with this category.
            User user = new User();
            user.setId(userModel.getUserId());
            user.setCountryCode(userModel.getCountryCode());
            user.setUsername(userModel.getUsername());
            user.setPictureUri(userModel.getPictureUri());
            startActivity(OtherProfileActivity.getStartingIntent(this, user, mCategory));
        } else {
            mDialogNoInternet.show();
        }
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Stores the category under the key that onCreate reads, so callers should start this screen
     * through this method.
     */
    public static Intent getStartingIntent(Context context, Category category) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("CATEGORY_HOLDER", category);
        return intent;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView call in onCreate.
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Serves the two stats pages: position 0 is the win-ratio fragment and position 1 the
     * good-answer fragment.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private int mPageNumber = 2;

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            Bundle bundle = new Bundle();
            // Each fragment gets a fresh bundle holding the integer 11 under
            // BUNDLE_EXTRA_MY_PROFILE and the stats stored by loadStats.
            bundle.putInt("BUNDLE_EXTRA_MY_PROFILE", 11);
            bundle.putSerializable("BUNDLE_EXTRA_STATS_CATEGORY", mMyStats);

            switch (position) {
                case 0:
                    fragment = WinRatioFragment.newInstance();
                    break;
                case 1:
                    fragment = GoodAnswerFragment.newInstance();
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mPageNumber;
        }
    }
}
