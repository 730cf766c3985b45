/*
 * Hosts the profile-editing fragment and reacts to events and permission results around it.
 * onCreate reads whether the screen came from registration and adds a single
 * ManageProfileFragment. While resumed, it listens on the default EventBus and pushes
 * SelectionAvatarFragment over the editor when a SelectionAvatarEvent arrives. Permission results
 * for codes 1215 to 1217 become camera or library events posted on the bus, and other codes go to
 * the fragment.
 */
package com.jaldavan.almedan.presentation.profile.manage_profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.event.OpenCameraEvent;
import com.jaldavan.almedan.event.OpenLibraryEvent;
import com.jaldavan.almedan.event.SelectionAvatarEvent;
import com.jaldavan.almedan.event.UserLoggedInEvent;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.select_avatar.SelectionAvatarFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageProfileActivity extends BaseActivity {

    /**
     * Intent extra key for a boolean; when the key is absent, the flag stays false.
     */
    public static final String IS_COME_FROM_REGISTERATION_HOLDER = "IS_COME_FROM_REGISTERATION_HOLDER";
    private FragmentManager mFragmentManager;
    private boolean isComeFromRegisteration;
    private ManageProfileFragment manageProfileFragment;

    /**
     * The returned intent carries no registration flag, so a screen started through it behaves as
     * not coming from registration.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, ManageProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_fragment);

        mFragmentManager = getSupportFragmentManager();

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(IS_COME_FROM_REGISTERATION_HOLDER)) {
            isComeFromRegisteration = getIntent().getExtras().getBoolean(IS_COME_FROM_REGISTERATION_HOLDER);
        }

        // Looking the fragment up by tag first keeps the restored fragment after recreation, such
        // as rotation, instead of stacking a second copy over it.
        manageProfileFragment = (ManageProfileFragment) mFragmentManager.findFragmentByTag(ManageProfileFragment.class.getName());
        if (manageProfileFragment == null) {
            manageProfileFragment = ManageProfileFragment.getInstance(isComeFromRegisteration);
            mFragmentManager.beginTransaction()
                    .add(R.id.content_activity_manage_profile, manageProfileFragment, ManageProfileFragment.class.getName())
                    .commit();
        }
    }

    /**
     * Adds rather than replaces, and records the transaction on the back stack, so pressing back
     * removes the pushed fragment and shows the editor that stayed underneath.
     */
    private void showFragment(Fragment fragment) {
        mFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.slide_out)
                .add(R.id.content_activity_manage_profile,
                        fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister call in onPause, so events arrive only while this screen is
        // in the foreground and EventBus never sees a second register call for the same object.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Delivered on the main thread, so the fragment transaction starts from the UI thread.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionAvatarEvent(SelectionAvatarEvent selectionAvatarEvent) {
        showFragment(new SelectionAvatarFragment());
    }

    @SuppressWarnings("unused")
    public void onUserLoggedInEvent(UserLoggedInEvent userLoggedInEvent){
        startActivity(MainActivity.getStartingIntent(this));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first grant result is checked. If the result array is empty, codes 1215 to 1217
        // do nothing, while the default branch still forwards to the fragment.
        switch (requestCode) {
            case 1215: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission Granted
                    //New Fragment Camera
                    EventBus.getDefault().post(new OpenCameraEvent());
                }
                break;
            }
            // Trace for 1216: if the first grant is given and write storage is already allowed,
            // OpenCameraEvent is posted at once. If write storage is missing, it is requested
            // under code 1215, and granting that posts OpenCameraEvent. If the first grant is
            // refused, nothing happens.
            case 1216: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ManageProfileActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //permission Granted
                    //New Fragment Camera
                    EventBus.getDefault().post(new OpenCameraEvent());
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ManageProfileActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1215);
                }
                break;
            }
            case 1217: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission Granted
                    //New Fragment Library
                    EventBus.getDefault().post(new OpenLibraryEvent());
                }
                break;
            }
            // Codes this activity does not handle go to the fragment, which is why onCreate keeps
            // a reference to it.
            default: {
                manageProfileFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

}
