/*
 * Shows the gold screen: a ViewPager with two tabs, spending gold (0) and buying gold (1), and a
 * toolbar title showing the user's coin count. Views are bound and fields injected in onCreate
 * before anything reads them. The activity stays registered on the EventBus from onCreate until
 * onDestroy. During that time one event switches to the buy tab and another redraws the coin count
 * from the model.
 */
package com.jaldavan.almedan.presentation.gold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.event.GoToBuyGoldEvent;
import com.jaldavan.almedan.event.UpdateGoldEvent;
import com.jaldavan.almedan.presentation.gold.dagger.DaggerGoldComponent;
import com.jaldavan.almedan.presentation.gold.marketplace.SpendGoldFragment;
import com.jaldavan.almedan.presentation.gold.store.BuyGoldFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoldActivity extends BaseActivity {

    @BindView(R.id.activity_gold_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.activity_gold_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.toolbar_close)
    ImageView mToolbarClose;

    @BindView(R.id.toolbar_title)
    TextView mCoin;

    @Inject
    AlMedanModel mAlMedanModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold);
        // Must run before the pager, tab layout or coin text are touched below, or those fields
        // are still null.
        ButterKnife.bind(this);
        DaggerGoldComponent.builder().appComponent(AlMedanApplication.get(this).getAppComponent()).build().inject(this);
        // Paired with unregister in onDestroy; without it the bus would keep a reference to this
        // finished activity.
        EventBus.getDefault().register(this);
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        if (getIntent().getExtras() != null) {
            // The optional "Fragment" extra picks the first tab: 1 opens the buy tab, and a
            // missing key falls back to 0, the spend tab.
            int fragmentIndex = getIntent().getExtras().getInt("Fragment", 0);
            mViewPager.setCurrentItem(fragmentIndex);
        }
        // Any missing user or statistics, and also a zero balance, go to the else branch, which
        // shows "0". Otherwise the value is cast to int so the text has no decimal part.
        if (mAlMedanModel.getCurrentUser() != null &&
                mAlMedanModel.getCurrentUser().getUserStatistics() != null &&
                mAlMedanModel.getCurrentUser().getUserStatistics().getCoins() != 0) {

            mCoin.setText(String.valueOf((int) mAlMedanModel.getCurrentUser().getUserStatistics().getCoins()));
        } else {

            mCoin.setText("0");
        }

    }

    @OnClick(R.id.toolbar_close)
    public void close() {
        onBackPressed();
    }

    /**
     * Maps pager positions to fragments and tab titles; getCount limits positions to 0 and 1.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Has to match the number of cases handled in getItem and getPageTitle.
         */
        private int mPageNumber = 2;

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0:
                    return SpendGoldFragment.newInstance();
                case 1:
                    return BuyGoldFragment.newInstance();
            }
            // Reached only for positions outside 0..1, which the pager does not ask for while
            // getCount returns 2.
            return null;
        }

        @Override
        public int getCount() {
            return mPageNumber;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.Spend_gold);
                case 1:
                    return getString(R.string.Buy_gold);
            }
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToBuyGoldEvent(GoToBuyGoldEvent event) {
        // Index 1 is the buy tab in SectionsPagerAdapter.
        mViewPager.setCurrentItem(1);
    }

    /**
     * The intent carries no "Fragment" extra, so the screen opens on the spend tab.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, GoldActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoldEvent(UpdateGoldEvent event) {

        // Unlike onCreate, there are no null checks here, so it relies on a current user with
        // statistics being present when the event arrives.
        mCoin.setText(String.valueOf((int) mAlMedanModel.getCurrentUser().getUserStatistics().getCoins()));


    }
}
