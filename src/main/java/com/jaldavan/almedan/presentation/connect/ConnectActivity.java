/*
 * Hosts the sign-in and sign-up screens in one container. It picks the first fragment from the
 * launching intent's action extra, then changes screens in response to EventBus events posted by
 * those fragments. Each event either adds a fragment to connect_content with a back-stack entry,
 * or starts another activity and finishes this one. Subscriptions last only from onResume to
 * onPause, so this activity receives events only while it is in the foreground. Permission results
 * for three request codes become camera or library events that other subscribers act on.
 */
package com.jaldavan.almedan.presentation.connect;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.event.CreateAccountClickEvent;
import com.jaldavan.almedan.event.ForgetPasswordClickEvent;
import com.jaldavan.almedan.event.LoginClickEvent;
import com.jaldavan.almedan.event.ManageProfileEvent;
import com.jaldavan.almedan.event.OpenCameraEvent;
import com.jaldavan.almedan.event.OpenLibraryEvent;
import com.jaldavan.almedan.event.PhoneValidationCompleteEvent;
import com.jaldavan.almedan.event.SelectionAvatarEvent;
import com.jaldavan.almedan.event.UserLoggedInEvent;
import com.jaldavan.almedan.presentation.connect.account_creation.AccountCreationFragment;
import com.jaldavan.almedan.presentation.connect.forget_password.ForgetPasswordFragment;
import com.jaldavan.almedan.presentation.connect.login.LoginFragment;
import com.jaldavan.almedan.presentation.connect.phone.PhoneFragment;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfileActivity;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfileFragment;
import com.jaldavan.almedan.presentation.profile.select_avatar.SelectionAvatarFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectActivity extends BaseActivity {

    /**
     * Set once in onCreate and used by every later transaction, including the ones made in event
     * handlers.
     */
    private FragmentManager mFragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        BaseFragment baseFragment=null;
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        // A missing extra gives null, and equalsIgnoreCase(null) returns false, so neither branch
        // runs and the container starts empty.
        String action = getIntent().getStringExtra("action");
        // The two checks are not chained with else, but only one string can match, so at most one
        // fragment is chosen.
        if("create_account".equalsIgnoreCase(action)) {
            Bundle bundle_fromprofile = new Bundle();
            // The fragment reads this flag with getArguments(), so it must always get a bundle;
            // false selects the plain sign-up path rather than linking an email to an existing
            // profile.
            bundle_fromprofile.putBoolean("isFromMyProfile", false);
            baseFragment = new AccountCreationFragment();
            baseFragment.setArguments(bundle_fromprofile);
        }
        if("googleLogin".equalsIgnoreCase(action)) {
            baseFragment=new LoginFragment();
        }
        // After recreation the FragmentManager restores the earlier fragments itself, so adding
        // again only on a fresh start avoids stacking a duplicate screen.
        if(baseFragment!=null && savedInstanceState == null) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out).add(R.id.connect_content, baseFragment).commit();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the two calls paired; registering
        // twice without unregistering would make EventBus throw.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * MAIN thread mode delivers on the UI thread, which the fragment transactions in these
     * handlers require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAccountClickEvent(CreateAccountClickEvent event) {
        showFragment(new PhoneFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginClickEvent(LoginClickEvent event) {
        showFragment(new LoginFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForgetPasswordClickEvent(ForgetPasswordClickEvent event) {
        showFragment(new ForgetPasswordFragment());
    }

    /**
     * Finishing after starting MainActivity removes the connect flow from the task, so Back does
     * not return to the login screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoggedInEvent(UserLoggedInEvent event) {
        startActivity(MainActivity.getStartingIntent(this));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneValidationCompleteEvent(PhoneValidationCompleteEvent event) {
        showFragment(new ManageProfileFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionAvatarEvent(SelectionAvatarEvent event) {
        showFragment(new SelectionAvatarFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onManageProfileEvent(ManageProfileEvent event) {
        // The registration flag is copied from the event so ManageProfileActivity can tell how it
        // was reached.
        Intent intent=new Intent(this, ManageProfileActivity.class);
        intent.putExtra("IS_COME_FROM_REGISTERATION_HOLDER",event.isComeFromRegiseration());
        startActivity(intent);
        finish();
    }

    /**
     * Adds the fragment over the current one rather than replacing it, with no animation, and
     * records it on the back stack so Back pops it and shows the previous screen.
     */
    private void showFragment(Fragment fragment) {
        mFragmentManager.beginTransaction().setCustomAnimations(0, 0).add(R.id.connect_content, fragment).addToBackStack(null).commit();
    }

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, ConnectActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only the first result is checked. When it is granted, the camera is opened through
            // an event rather than directly.
            case 1215: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        EventBus.getDefault().post(new OpenCameraEvent());
                    }
                }
                break;
            }
            case 1216: {
                if (grantResults.length > 0) {
                    // Opens the camera only when both this request and external-storage write
                    // access are granted.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        EventBus.getDefault().post(new OpenCameraEvent());
                    } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Asks for storage access with code 1215, so a later grant comes back
                        // through the first case and opens the camera.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1215);
                    }
                }
                break;
            }

            // Same pattern as 1215, but it opens the media library instead.
            case 1217: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        EventBus.getDefault().post(new OpenLibraryEvent());
                    }
                }
                break;
            }

            // Unknown request codes are ignored.
            default:
                break;
        }
    }

}
