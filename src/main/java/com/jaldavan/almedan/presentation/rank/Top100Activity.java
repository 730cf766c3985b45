/*
 * Reads the category id, the user's stats and the category from the starting intent, then attaches
 * a pager adapter whose pages are the global, country and weekly rank fragments, tied to a
 * TabLayout. Each fragment gets those three values copied into its arguments under the same keys
 * the intent used. getStartingIntent() writes exactly the extras onCreate reads, so the two key
 * sets must change together. Each resume switches the language to Arabic.
 */
package com.jaldavan.almedan.presentation.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.util.SharedFunction;

/**
 * Top 100 of one category in three tabs: all countries, my country and this week. Every page gets
 * the category id, the user's category stats and the category in its arguments.
 */
public class Top100Activity extends BaseActivity {

    private String mCategoryId;
    private Stats mStats;
    private Category mCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same pager-and-tabs layout as the add-followers screen.
        setContentView(R.layout.activity_add_followers);

        // Any of these can be null when the intent was not built by getStartingIntent(); they are
        // passed on to the pages unchecked.
        mCategoryId = getIntent().getStringExtra("categoryId");
        mStats = (Stats) getIntent().getSerializableExtra("My_State");
        mCategory = (Category) getIntent().getSerializableExtra("CATEGORY_HOLDER");

        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());

        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        // All three pages stay alive, so each loads once it becomes visible.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so coming back from another screen calls
        // changeLanguage and saveLocale with "ar" again.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");
    }

    /**
     * The extra keys are the argument keys the three pages read.
     */
    public static Intent getStartingIntent(Context context, String categoryId, Stats stats, Category category) {
        Intent intent = new Intent(context, Top100Activity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("My_State", stats);
        intent.putExtra("CATEGORY_HOLDER", category);
        return intent;
    }

    /**
     * FragmentPagerAdapter calls getItem only for a page that has no fragment yet, and it reads
     * the activity fields at that moment, so they must be set before the adapter is attached, as
     * onCreate does.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 0 is global and 1 is country; any other position, in practice 2 given
            // getCount() of 3, becomes the weekly page, matching getPageTitle.
            switch (position) {
                case 0:
                    fragment = Top100GlobalFragment.newInstance();
                    break;
                case 1:
                    fragment = Top100CountryFragment.newInstance();
                    break;
                default:
                    fragment = Top100WeeklyFragment.newInstance();
            }
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", mCategoryId);
            bundle.putSerializable("My_State", mStats);
            bundle.putSerializable("CATEGORY_HOLDER", mCategory);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.top100_global);
                case 1:
                    return getString(R.string.top100_country);
                default:
                    return getString(R.string.top100_weekly);
            }
        }
    }
}
