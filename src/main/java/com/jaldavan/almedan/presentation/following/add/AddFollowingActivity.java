/*
 * Hosts a ViewPager with three follow-finding tabs and opens a player's profile when one of their
 * rows is tapped. Tab content and titles come from the inner SectionsPagerAdapter, whose two
 * switches must keep the same order. Row taps arrive as OtherProfileClickEvent on the EventBus,
 * which this activity only listens to while resumed. Each resume also switches the app language to
 * Arabic and saves that choice.
 */
package com.jaldavan.almedan.presentation.following.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.event.OtherProfileClickEvent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.following.add.address_book.AddFromAddressBookFragment;
import com.jaldavan.almedan.presentation.following.add.all_users.AddFollowingUserFragment;
import com.jaldavan.almedan.presentation.following.add.facebook.AddFromFacebookFragment;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;
import com.jaldavan.almedan.util.SharedFunction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Find players to follow, in three tabs: all users (with search), Facebook friends and phone
 * contacts.
 */
public class AddFollowingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_followers);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());

        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        // Tabs and their titles are populated from the adapter's getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with unregister in onPause, so events posted while the activity
        // is paused or stopped are not delivered here.
        EventBus.getDefault().register(this);
        // Done on every resume, so the language is applied again whenever the user comes back from
        // another screen.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * A row of any tab gives the player's place in the model's user list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtherProfileClickEvent(OtherProfileClickEvent event) {
        // Looks the player up in the model's user list at the event's position; that position must
        // still be valid in the list when the event arrives.
        startActivity(OtherProfileActivity.getStartingIntent(this,
                AlMedanApplication.get(this).getAppComponent().model().getUserList().get(event.getUserListPosition()), null));
    }

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, AddFollowingActivity.class);
    }

    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment has not been created yet;
     * pages that already exist are reused.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return AddFollowingUserFragment.newInstance();
                case 1:
                    return AddFromFacebookFragment.newInstance();
                // Position 2 is the address book tab; any other value also lands here.
                default:
                    return AddFromAddressBookFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            // Must match the cases handled by getItem and getPageTitle.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.add_following_all_users);
                case 1:
                    return getString(R.string.add_following_facebook);
                default:
                    return getString(R.string.add_following_address_book);
            }
        }
    }
}
