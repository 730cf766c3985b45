/*
 * Shows AccountCreationFragment on its own screen, passing the caller's isFromMyProfile extra
 * (false when absent) into the fragment's arguments. That flag decides whether the fragment
 * creates a new account or links an email to the current profile. On recreation the fragment is
 * not added again, because the FragmentManager restores it.
 */
package com.jaldavan.almedan.presentation.connect.account_creation;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;

public class AccountCreationActivity extends BaseActivity {

    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_creation);

        boolean isMyProfile = getIntent().getBooleanExtra("isFromMyProfile",false);
        Bundle bundle_fromprofile = new Bundle();
        bundle_fromprofile.putBoolean("isFromMyProfile", isMyProfile);
        AccountCreationFragment accountCreationFragment = new AccountCreationFragment();
        accountCreationFragment.setArguments(bundle_fromprofile);
        mFragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out).add(R.id.content_activity_account_creation, accountCreationFragment).commit();
        }

    }
}
