/*
 * Hosts the settings screen, adding a SettingsFragment into its content container with slide
 * animations only on first creation.
 */
package com.jaldavan.almedan.presentation.profile.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;

public class SettingsActivity extends BaseActivity {
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        mFragmentManager = getSupportFragmentManager();
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            mFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                    .add(R.id.content_activity_settings, new SettingsFragment())
                    .commit();
        }
    }

    /**
     * Adds rather than replaces, so the given fragment stacks over whatever that container holds;
     * no back stack entry is recorded, so back does not pop it.
     */
    private void showFragment(Fragment fragment) {
        mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                .add(R.id.content_activity_manage_profile, fragment)
                .commit();
    }


}
