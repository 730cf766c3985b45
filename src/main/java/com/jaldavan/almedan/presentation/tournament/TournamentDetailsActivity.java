/*
 * Tabbed details screen for one tournament, opened with a title, id, winner count and
 * collect-points string in its extras. onCreate reads the extras, falling back to defaults, and
 * builds a two-page pager: results list, then tournament info with the collect points. The start
 * page depends on whether AppUtil.mainCompetitionModel was set before launch. Hosted fragments can
 * read the id and winner count, toggle the progress bar and supply a terms URL that the toolbar
 * info icon opens in a browser.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.SharedFunction;

public class TournamentDetailsActivity extends BaseActivity {
    /**
     * The keys in getTournamentDetailsIntent and onCreate must stay in step, or the reads fall
     * back to their defaults.
     */
    private static String TOURNAMENT_COMPETITION_MODEL = "TOURNAMENT_COMPETITION_MODEL";
    private static String TOURNAMENT_TITLE = "TOURNAMENT_TITLE";
    private static String TOURNAMENT_WINNER_COUNT = "TOURNAMENT_WINNER_COUNT";
    private static String COLLECT_POINT_HOLDER = "COLLECT_POINT_HOLDER";
    private static String TOURNAMENT_ID = "TOURNAMENT_ID";
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    private String title;
    private String tournamentId;
    /**
     * 1 is both the field default and the getInt fallback, so the value is 1 whether the extras
     * are absent or only this key is missing.
     */
    private int winnerCount = 1;
    /**
     * Null until a caller uses setTermesConditionsURL, so the info icon does nothing before then.
     */
    private String termesConditionsURL;
    /**
     * Keeps "0" only if the Intent has no extras; extras without this key give "" from the read in
     * onCreate.
     */
    private String collectPoints = "0";

    public static Intent getTournamentDetailsIntent(Context context, String tournamentName,
                                                    String tournamentId, int winnerCount, String collectPoints) {
        Intent intent = new Intent(context, TournamentDetailsActivity.class);
        intent.putExtra(TOURNAMENT_TITLE, tournamentName);
        intent.putExtra(COLLECT_POINT_HOLDER,collectPoints);
        intent.putExtra(TOURNAMENT_ID, tournamentId);
        intent.putExtra(TOURNAMENT_WINNER_COUNT, winnerCount);
        return intent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces Arabic on every resume; there is no try/catch around it here, so an exception
        // would reach the framework.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(TournamentDetailsActivity.this, "ar");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_details);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString(TOURNAMENT_TITLE, "");
            tournamentId = getIntent().getExtras().getString(TOURNAMENT_ID, "");
            collectPoints = getIntent().getExtras().getString(COLLECT_POINT_HOLDER,"");
            winnerCount = getIntent().getExtras().getInt(TOURNAMENT_WINNER_COUNT, 1);
        }
        initView();
    }

    private void initView() {
        mToolbarTitle.setText(title);
        TournamentDetailsActivity.SectionsPagerAdapter mSectionsPagerAdapter =
                new TournamentDetailsActivity.SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Example: TournamentActivity sets mainCompetitionModel just before launching, so that
        // path opens on page 1, tournament details; with null it opens on page 0, results.
        if (AppUtil.mainCompetitionModel != null) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.toolbar_info)
    public void onInfoIconClicked() {
        try {
            // Needs a non-empty, well-formed URL; anything else leaves the click with no effect.
            if (!TextUtils.isEmpty(termesConditionsURL) && URLUtil.isValidUrl(termesConditionsURL)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(termesConditionsURL));
                startActivity(browserIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.toolbar_back)
    public void onBackIconClicked() {
        finish();
    }

    /**
     * Sets the URL the info icon opens; a later call replaces the earlier value.
     */
    public void setTermesConditionsURL(String termesConditionsURL) {
        this.termesConditionsURL = termesConditionsURL;
    }

    public void showProgressBar() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Public so hosted fragments can read the id from the launch extras.
     */
    public String getTournamentId() {
        return tournamentId;
    }

    public int getWinnerCount() {
        return winnerCount;
    }

    public void hideProgressBar() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
    }

    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * The count of 2 matches cases 0 and 1 in getItem and getPageTitle; adding a page means
         * changing all three.
         */
        private int mPageNumber = 2;

        //constructor of SectionsPagerAdapter
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            switch (position) {
                case 0:
                    return TournamentResultListFragment.newInstance();
                case 1:
                    // Page 1 gets the collect-points string from the launch Intent.
                    return TournamentInfoFragment.newInstance(collectPoints);
                default:
                    // Never reached while getCount returns 2.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mPageNumber;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.results_banel);
                case 1:
                    return getString(R.string.tournament_details);
                default:
                    return null;
            }
        }
    }
}
