/*
 * Hosts the avatar picker: on first creation it sets the activity layout and adds a
 * SelectionAvatarFragment into its content container with slide animations.
 */
package com.jaldavan.almedan.presentation.profile.select_avatar;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;

public class SelectAvatarActivity extends BaseActivity {
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_avatar);
        mFragmentManager = getSupportFragmentManager();
        // Only a fresh start adds the fragment; after recreation the FragmentManager restores it,
        // and adding again would stack a second copy.
        if (savedInstanceState == null) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                    .add(R.id.content_activity_select_avatar, new SelectionAvatarFragment())
                    .commit();
        }
    }
}
