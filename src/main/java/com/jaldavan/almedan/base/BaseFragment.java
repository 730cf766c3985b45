/*
 * Base fragment that forwards progress-dialog calls to its BaseActivity host. It adds and removes
 * fragments in the main content frame and asks the host to check invitation state on every resume.
 * Error messages are shown as dialogs through AppUtils.
 */
package com.jaldavan.almedan.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.presentation.custom.AppUtils;

public class BaseFragment extends Fragment {

    //region private variables
    private FragmentManager mFragmentManager;
    //endregion

    //region class created methods
    public void showDefaultProgressDialogWithTitle(String title, String message) {
        ((BaseActivity) getActivity()).showDefaultProgressDialogWithTitle(title, message);
    }

    /**
     * These dialog helpers cast the host to BaseActivity, so the fragment must be attached to one.
     */
    public void showDefaultProgressDialog(String title) {
        ((BaseActivity) getActivity()).showDefaultProgressDialog(title);
    }

    public void removeDefaultProgressDialog() {
        ((BaseActivity) getActivity()).removeDefaultProgressDialog();
    }

    public void addFragment(Fragment fragment) {
        try {
            // Any failure, such as a null activity when the fragment is detached, is printed and
            // swallowed.
            mFragmentManager = getActivity().getSupportFragmentManager();
            // A null fragment is ignored. The fragment's tag names the back-stack entry, and
            // setCustomAnimations(0, 0) gives no transition animation.
            if (fragment != null) {
                mFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(0, 0)
                        .add(R.id.main_content_frame_layout, fragment)
                        .addToBackStack(fragment.getTag())
                        .commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFragment(Fragment fragment) {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragmentManager.popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only BaseActivity hosts are asked, so other hosts never reach the cast.
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).checkInvitationState();
    }

    public void showErrorDialog(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                // Only a message equal, ignoring case, to the maintenance_error string opens a
                // dialog; other, empty and null messages are dropped.
                if (str.equalsIgnoreCase(getString(R.string.maintenance_error)))
                    AppUtils.showDialogError(getActivity(),false,true, str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPublicErrorMessage(String message) {
        try {
            // A null message throws inside try and the catch swallows it, so it shows nothing,
            // just as an empty one does.
            if (!message.isEmpty()) {
                AppUtils.showDialogError(getActivity(),false,true, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion
}
