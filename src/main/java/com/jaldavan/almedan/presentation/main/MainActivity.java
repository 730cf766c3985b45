/*
 * Hosts the app's main screen, where a bottom navigation bar swaps five top-level fragments into
 * one frame. An event bus routes clicks from those fragments to other activities or to a settings
 * fragment. onCreate binds views, injects the model, endpoint and network-state service through
 * DaggerProfileComponent, then builds a MainPresenter that reports counts back through
 * updateNotificationBadge to the badge on the second tab. The bus is registered in onResume and
 * unregistered in onPause, so events arrive only while the activity is in the foreground.
 */
package com.jaldavan.almedan.presentation.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.AddFollowingClickEvent;
import com.jaldavan.almedan.event.CartClickEvent;
import com.jaldavan.almedan.event.CategoriesClickEvent;
import com.jaldavan.almedan.event.CoinClickEvent;
import com.jaldavan.almedan.event.ListCompetitionClickEvent;
import com.jaldavan.almedan.event.ManageProfileEvent;
import com.jaldavan.almedan.event.OpenAllBadgeEvent;
import com.jaldavan.almedan.event.OpenCameraEvent;
import com.jaldavan.almedan.event.OpenLibraryEvent;
import com.jaldavan.almedan.event.OpenSettingsEvent;
import com.jaldavan.almedan.event.PeopleChallengedClickEvent;
import com.jaldavan.almedan.event.PlayerChatClickEvent;
import com.jaldavan.almedan.memoryCash.MemoryCacheManager;
import com.jaldavan.almedan.presentation.achievement.AchievementFragment;
import com.jaldavan.almedan.presentation.chat.conversation.OldChatActivity;
import com.jaldavan.almedan.presentation.competition.ListCompetitionActivity;
import com.jaldavan.almedan.presentation.following.add.AddFollowingActivity;
import com.jaldavan.almedan.presentation.following.play_with.SearchingTapFragment;
import com.jaldavan.almedan.presentation.gold.GoldActivity;
import com.jaldavan.almedan.presentation.history.PeopleChallengedActivity;
import com.jaldavan.almedan.presentation.home.HomeFragment;
import com.jaldavan.almedan.presentation.notification.NotificationFragment;
import com.jaldavan.almedan.presentation.profile.badge.BadgeActivity;
import com.jaldavan.almedan.presentation.profile.dagger.DaggerProfileComponent;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfileActivity;
import com.jaldavan.almedan.presentation.profile.my_profile.MyProfileFragment;
import com.jaldavan.almedan.presentation.profile.settings.SettingsFragment;
import com.jaldavan.almedan.util.SharedFunction;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Main Activity which will make a frame for our fragments
 * and it will have the main fragments which are:
 * HomeFragment,NotificationFragment, Achievement Fragment,
 * Chat Fragment and Profile Fragment
 **/

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, IMainView {

    /**
     * These three fields stay null until the DaggerProfileComponent injection in onCreate.
     */
    @Inject
    AlMedanModel mAlMedanModel;

    @Inject
    NetworkEndPoint mNetworkEndPoint;

    @Inject
    NetworkStateService mNetworkState;

    /**
     * Private "accountCreation" preferences, read by onManageProfileEvent to decide whether to
     * open profile management.
     */
    SharedPreferences accountCreationSharedPreferences;

    /*------------------Bind(s)--------------------*/
    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView mBottomNavigationView;

    /*------------------Variable(s)--------------------*/
    private int mIdFragment;
    private FragmentManager mFragmentManager;
    /**
     * A single badge instance, reused for every count and re-bound to notificationTabView on each
     * update.
     */
    private QBadgeView qBadgeView;
    /**
     * Second child of the bottom menu view: the tab that carries the badge.
     */
    private View notificationTabView;
    private BottomNavigationMenuView bottomNavigationMenuView;

    /**
     * Built directly in onCreate rather than injected, so it is null before onCreate runs.
     */
    IMainPresenter mPresenter;

    private MemoryCacheManager memoryCachManager;

    /**
     * Entry point for main activity
     *
     * @param savedInstanceState passed from the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Specify the layout to be displayed on the window screen
        setContentView(R.layout.activity_main);

        // Clears the splash flag, which BaseActivity declares since this class does not.
        isSplashScreenDisplaying = false;

        accountCreationSharedPreferences = getSharedPreferences("accountCreation", MODE_PRIVATE);

        /**  Binds views to variables  **/
        ButterKnife.bind(this);
        memoryCachManager = MemoryCacheManager.getInstance();

        // Injection must come before the presenter is built, because the presenter takes
        // mNetworkEndPoint and mAlMedanModel, and before the mNetworkState check below.
        DaggerProfileComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build()
                .inject(this);

        mPresenter = new MainPresenter(this, mNetworkEndPoint, mAlMedanModel);

        mPresenter.attachView(this);


        // The cast assumes the navigation view's first child is its menu view. Index 1 below picks
        // the second tab, so reordering menu items moves the badge.
        bottomNavigationMenuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);

        notificationTabView = bottomNavigationMenuView.getChildAt(1);

        qBadgeView = new QBadgeView(this);

        /** Initialize fragment manager **/
        mFragmentManager = getSupportFragmentManager();

        /** Set listener on the bottom navigation view **/
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        // The listener is already set, so selecting home runs onNavigationItemSelected and loads
        // HomeFragment as the first content. Without the listener no fragment would be shown.
        mBottomNavigationView.setSelectedItemId(R.id.action_home);


        // The count is requested only while connected. Offline, onCreate leaves the badge
        // untouched.
        if (mNetworkState.isNetworkConnected(this)) {

            mPresenter.getNotificationCount();
        }
    }

    /**
     * To add badge at some position of bottom navigation view NOTIFICATION tab
     *
     * @param count badge number
     */
    public void addBadgeOnNotificationTab(int count) {

        // Any Exception from the badge library is printed and swallowed, so a badge error does not
        // stop the screen.
        try {
            if (mBottomNavigationView == null || qBadgeView == null)
                return;

            qBadgeView.bindTarget(notificationTabView)
                    .setBadgeNumber(count);

            // The number is set first, then reset() runs for a count of 0 so the badge is cleared.
            if (count == 0) {
                qBadgeView.reset();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overriding method to use the bottom navigation view listener
     *
     * @param item selected template item
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        /** Fragment to be replaced **/
        Fragment fragment = null;
        // Only HomeFragment gets a tag ("HOME_FRAGMENT"), so it alone can be looked up by tag. The
        // other tabs use the empty string.
        String tag = "";

        /** Decide which fragment to open based on the clicked button **/
        if (item.getItemId() != mIdFragment && item.getItemId() == R.id.action_achievements) {
            fragment = new AchievementFragment();
            mIdFragment = R.id.action_achievements;

        } else if (item.getItemId() != mIdFragment && item.getItemId() == R.id.action_chat) {
            fragment = SearchingTapFragment.newInstance();
            mIdFragment = R.id.action_chat;

        } else if (item.getItemId() != mIdFragment && item.getItemId() == R.id.action_home) {
            fragment = new HomeFragment();
            mIdFragment = R.id.action_home;
            tag = "HOME_FRAGMENT";

        } else if (item.getItemId() != mIdFragment && item.getItemId() == R.id.action_notifications) {
            fragment = new NotificationFragment();
            mIdFragment = R.id.action_notifications;

        } else if (item.getItemId() != mIdFragment && item.getItemId() == R.id.action_profile) {
            fragment = new MyProfileFragment();
            mIdFragment = R.id.action_profile;

        }

        /** Replace current fragment by the new one **/
        if (fragment != null) {

            // replace without addToBackStack means tab switches cannot be undone with back, and
            // back from a tab falls through to onBackPressed's default. Zero animation resources
            // make the switch instant.
            mFragmentManager.beginTransaction().setCustomAnimations(0, 0)
                    .replace(R.id.main_content_frame_layout, fragment, tag)
                    .commit();
        }
        return true;
    }

    /**
     * To show fragment
     *
     * @param fragment to be displayed
     */
    private void showFragment(Fragment fragment) {
        // Unlike tab switches, this adds the transaction to the back stack, so back pops this
        // fragment instead of leaving the activity.
        mFragmentManager.beginTransaction().setCustomAnimations(0, 0)
                .replace(R.id.main_content_frame_layout, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Subscribers run on the main thread and only between onResume and onPause, when the bus
     * registration is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerChatClickEvent(PlayerChatClickEvent event) {

        startActivity(OldChatActivity.getStartingIntent(this,
                event.getConversationId(),
                event.getPictureUri(),
                event.getUsername()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPeopleChallengedClickEvent(PeopleChallengedClickEvent event) {

        startActivity(PeopleChallengedActivity.getStartingIntent(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFollowingClickEvent(AddFollowingClickEvent event) {

        startActivity(AddFollowingActivity.getStartingIntent(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinClickEvent(CoinClickEvent event) {

        startActivity(GoldActivity.getStartingIntent(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartClickEvent(CartClickEvent event) {

        Bundle bundle = new Bundle();
        // Same target as onCoinClickEvent, plus the int extra "Fragment" = 1 for GoldActivity to
        // read.
        bundle.putInt("Fragment", 1);
        Intent intent = GoldActivity.getStartingIntent(this);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Handles CategoriesClickEvent by opening GoldActivity with no extras, exactly as a coin click
     * does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayNowEvent(CategoriesClickEvent event) {

        startActivity(GoldActivity.getStartingIntent(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenAllBadgeEvent(OpenAllBadgeEvent event) {

        startActivity(BadgeActivity.getStartingIntent(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onManageProfileEvent(ManageProfileEvent event) {

        // Opens profile management only while "isAccountSetupComplete" is false or missing. Once
        // it is stored as true, the event is ignored.
        if (!accountCreationSharedPreferences.getBoolean("isAccountSetupComplete", false)) {
            startActivity(ManageProfileActivity.getStartingIntent(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSettingsEvent(OpenSettingsEvent event) {

        showFragment(new SettingsFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListCompetitionClickEvent(ListCompetitionClickEvent event) {

        startActivity(ListCompetitionActivity.getStartingIntent(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // grantResults[0] == 0 matches PackageManager.PERMISSION_GRANTED. Each branch also checks
        // that the array is non-empty, because a cancelled request can return an empty array.
        switch (requestCode) {

            case 1215:
                // Request code 1215: if the first permission was granted, post OpenCameraEvent.
                if (grantResults.length > 0 && grantResults[0] == 0) {

                    EventBus.getDefault().post(new OpenCameraEvent());
                }
                break;
            case 1216:
                // Request code 1216 with the first permission granted: if write storage is already
                // held, post OpenCameraEvent. Otherwise request write storage under code 1215,
                // whose branch posts the camera event once it is granted. A denied first
                // permission does nothing.
                if (grantResults.length > 0 && grantResults[0] == 0
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {

                    EventBus.getDefault().post(new OpenCameraEvent());

                } else if (grantResults.length > 0 && grantResults[0] == 0
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //Ask for writing in External Storage
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1215);
                }
                break;
            case 1217:
                // Request code 1217 posts OpenLibraryEvent when granted. Other codes fall through
                // the switch, and super is not called.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    EventBus.getDefault().post(new OpenLibraryEvent());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {

            // Registration runs inside the try, so if it throws (EventBus rejects a second
            // registration of the same subscriber) the error is printed and the language calls are
            // skipped.
            EventBus.getDefault().register(this);

            // Switches the locale to Arabic and saves it on every resume, whatever was set before.
            SharedFunction.changeLanguage(MainActivity.this, "ar");
            SharedFunction.saveLocale(MainActivity.this, "ar");

        } catch (Exception e) {

            System.out.println(">>> error in Mainactivityb: " + e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        // Unregistering before super pairs with the register in onResume, so no bus events reach a
        // paused activity.
        EventBus.getDefault().unregister(this);
        super.onPause();

    }

    public static Intent getStartingIntent(Context context) {

        return new Intent(context, MainActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Forwards the result to each fragment the manager holds, whatever the request code.
            // The first exception ends the loop, and the fragments after it get nothing.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {

                fragment.onActivityResult(requestCode, resultCode, data);
                Log.d("Activity", "ON RESULT CALLED");
            }
        } catch (Exception e) {

            Log.d("ERROR", e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first pops fragments pushed by showFragment. The default behaviour runs only when
        // the back stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void updateNotificationBadge(int count) {

        // Presenter callback that goes straight to the badge helper.
        addBadgeOnNotificationTab(count);

    }
}
