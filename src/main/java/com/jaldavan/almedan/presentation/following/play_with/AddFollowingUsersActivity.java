/*
 * Shows a tabbed screen for adding followed users, carrying an optional Category from the
 * launching intent into the page fragments. onCreate reads that category under the
 * "CATEGORY_HOLDER" key, binds the pager and tab views, and installs a pager adapter that places
 * the category in each page fragment's arguments under the same key. Once linked to the pager, the
 * tab strip takes its titles from the adapter. onResume reapplies the Arabic locale every time the
 * screen returns to the foreground.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.util.SharedFunction;

public class AddFollowingUsersActivity extends BaseActivity {
    /**
     * Category handed over by the caller; it stays null when the intent has no "CATEGORY_HOLDER"
     * extra, and the page fragment then receives null under that key.
     */
    private Category category;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_followers);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("CATEGORY_HOLDER")){
            category = (Category)getIntent().getSerializableExtra("CATEGORY_HOLDER");
        }
        // Binding has to follow setContentView so the annotated fields resolve against the
        // inflated layout, and the pager setup below depends on those fields.
        ButterKnife.bind(this);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());

        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        // Linking after setAdapter lets the tab layout build one tab per adapter page, titled by
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");
    }

    public static Intent getStartingIntent(Context context, String text, Stats stats) {
        Intent intent = new Intent(context, AddFollowingUsersActivity.class);
        return intent;
    }


    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * With a count of 1, the pager only asks for position 0, the search page.
         */
        private int mPageNumber = 1;

        SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // A new bundle per call, so each fragment instance gets its own arguments holding the
            // current category.
            Bundle bundle = new Bundle();
            bundle.putSerializable("CATEGORY_HOLDER", category);
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = SearchingTapFragment.newInstance();
                    break;
                default:
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mPageNumber;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.searching);
                default:
            }
            return null;
        }
    }

}
