/*
 * Hosts a five-page swipe pager of LiveGameFragment instances and a close button that acts like
 * back. Each page fragment receives a one-based id and a details flag through its arguments. The
 * pager is reached through mViewPager, so it must be bound before the adapter is set.
 */
package com.jaldavan.almedan.presentation.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;

public class GameDetailsActivity extends BaseActivity {
    @BindView(R.id.activity_game_details_view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_details);
        ButterKnife.bind(this);

        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
    }

    @OnClick(R.id.activity_game_details_close_image_view)
    public void close() {
        onBackPressed();
    }

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, GameDetailsActivity.class);
    }


    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private int mPageNumber = 5;

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Page ids are one-based: position 0 gets id 1, and position 4, the last of five, gets
            // 5.
            bundle.putInt("BUNDLE_EXTRA_FRAGMENT_ID", position + 1);
            // The details flag is set to true for every page.
            bundle.putBoolean("BUNDLE_EXTRA_IS_DETAILS", true);
            // A new fragment is created on each call; FragmentPagerAdapter calls getItem only when
            // it holds no fragment for that position yet.
            Fragment f = new LiveGameFragment();
            f.setArguments(bundle);
            return f;
        }

        @Override
        public int getCount() {
            return mPageNumber;
        }
    }
}
