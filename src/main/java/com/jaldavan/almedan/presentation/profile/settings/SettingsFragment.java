/*
 * Runs the settings screen: sound and chat switches whose states persist in the "accountCreation"
 * preferences, links that open pages in WebViewActivity, a profile editor entry, and a confirmed
 * logout. Logout goes through the presenter, which calls back logoutSuccess or logoutFail; while
 * the request runs the progress bar is visible, and each click handler checks that bar and does
 * nothing, so it doubles as a busy flag. On success the stored account data is wiped except the
 * device token, and the user is sent to registration.
 */
package com.jaldavan.almedan.presentation.profile.settings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.base.SoundUtil;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.connect.registration.RegistrationActivity;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfileActivity;
import com.jaldavan.almedan.presentation.webview.WebViewActivity;
import com.jaldavan.almedan.util.SharedFunction;
import com.jaldavan.almedan.util.WebSocketUtil;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements ISettingsView {
    @BindView(R.id.toolbar_back) ImageView mBack;
    @BindView(R.id.fragment_settings_sounds_switch) Switch soundSwitchButton;
    @BindView(R.id.fragment_settings_chat_switch) Switch chatSwitchButton;
    /**
     * Opened in onCreateView; holds both switch states under their HOLDER keys and the device
     * token.
     */
    private SharedPreferences accountCreationSharedPreferences;
    /**
     * One editor serves the fragment's whole life and is reused by both switch listeners, which
     * apply after each put.
     */
    private SharedPreferences.Editor editor;
    /**
     * Read once in onCreateView and sent with the logout call.
     */
    private String localDeviceToken;

    @BindView(R.id.progress_bar) ProgressBar mProgressBar;

    /**
     * Injected, then replaced in onCreateView by a SettingsPresenter built there with the
     * activity, endpoint and model.
     */
    @Inject ISettingsPresenter mPresenter;
    @Inject AlMedanModel mAlMedanModel;
    @Inject NetworkStateService mNetworkState;
    @Inject NetworkEndPoint mNetworkEndPoint;
    /**
     * Built afresh on each confirmed logout attempt and shown only when there is no connection.
     */
    private Dialog mDialogNoInternet;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Inject dependencies
        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent()).build().inject(this);
        // Needs the injected endpoint and model, so it must follow injection; the attach made here
        // is undone in onDestroyView.
        mPresenter = new SettingsPresenter(getActivity(),mNetworkEndPoint,mAlMedanModel);
        mPresenter.attachView(this);

        // Bind fields
        ButterKnife.bind(this, view);
        AppUtils.rotateBackIcon(view);
        accountCreationSharedPreferences = getActivity().getSharedPreferences("accountCreation",
                Context.MODE_PRIVATE);
        editor = accountCreationSharedPreferences.edit();
        // Both switches default to on when nothing has been saved. Restoring them here, before
        // onViewCreated adds the listeners, keeps the restore from sending a server update or
        // playing a sound.
        soundSwitchButton.setChecked(accountCreationSharedPreferences.getBoolean("PLAY_ON_OFF_SOUND_HOLDER", true));
        chatSwitchButton.setChecked(accountCreationSharedPreferences.getBoolean("PLAY_ON_OFF_CHAT_HOLDER", true));
        localDeviceToken = accountCreationSharedPreferences.getString("DEVICE_TOKEN_HOLDER", "");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each change is saved at once with apply, which writes in the background; the click sound
        // plays only when switching on.
        soundSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is true if the switch is in the On position
                if (editor != null){
                    editor.putBoolean("PLAY_ON_OFF_SOUND_HOLDER", isChecked);
                    editor.apply();
                }

                if (isChecked) {
                    SoundUtil.playSoundWithOwnPlayer(getActivity(), SoundUtil.SoundName.switch_sound, false);
                }
            }
        });

        chatSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The server is asked to change the chat state on every toggle, before the local
                // flag is saved.
                mPresenter.changeTheChatStatusOnServer(isChecked);
                if (editor != null){
                    editor.putBoolean("PLAY_ON_OFF_CHAT_HOLDER", isChecked);
                    editor.apply();
                }

                if (isChecked) {
                    SoundUtil.playSoundWithOwnPlayer(getActivity(), SoundUtil.SoundName.switch_sound, false);
                }

            }
        });

    }



    @Override
    public void onResume() {
        super.onResume();
        SharedFunction.changeLanguage(getActivity(), "ar");
        SharedFunction.saveLocale(getActivity(), "ar");
    }

    @Override
    public void onDestroyView() {
        // Paired with attachView in onCreateView, since a new presenter is attached each time the
        // view is created.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @OnClick(R.id.toolbar_back)
    public void back(){
        // A visible progress bar means logout is running, so back is ignored until logoutSuccess
        // or logoutFail hides it.
        if (mProgressBar.getVisibility() == View.VISIBLE){
        }else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Bound to both the layout and its label, so tapping either opens the profile editor.
     */
    @OnClick({R.id.fragment_settings_edit_manage_profile_layout,R.id.manage_profile_label})
    public void editProfile() {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
        }else {
            startActivity(new Intent(getActivity(), ManageProfileActivity.class));
        }
    }

    @OnClick(R.id.fragment_about_us_layout)
    public void aboutUs()
    {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
        }else {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // WebViewActivity receives the page to load through the "URL" extra; contactUs, terms
            // and pricacy follow the same pattern with other pages.
            intent.putExtra("URL", "http://quizapp.example/tc/about.html");
            startActivity(intent);
        }

    }

    @OnClick(R.id.fragment_settings_contact_us_layout)
    public void contactUs()
    {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
        }else {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("URL", "http://quizapp.example/tc/contactus.html");
            startActivity(intent);
        }

    }

    @OnClick(R.id.terms_and_conditions_label)
    public void terms()
    {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
        }else {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("URL", "http://quizapp.example/tc/index.html");
            startActivity(intent);
        }

    }

    @OnClick(R.id.terms_and_privacy_policy_label)
    public void pricacy()
    {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
        }else {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("URL", "http://quizapp.example/tc/privacy.html");
            startActivity(intent);
        }

    }

    @OnClick(R.id.fragment_settings_logout_layout)
    public void logout(){

        if (mProgressBar.getVisibility() == View.VISIBLE) {
        }else {
            alertDialogLogout().show() ;
        }

    }

    /**
     * Opens url in whatever app handles ACTION_VIEW; if none is installed, startActivity throws
     * ActivityNotFoundException, which is caught here to show a toast instead of crashing.
     */
    public void openWebPage(String url) {
        try {
            Uri webpage = Uri.parse(url);
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getString(R.string.web_browser_not_installed), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Builds the confirmation dialog without showing it; logout calls show on the result.
     */
    private AlertDialog alertDialogLogout() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // set title
        alertDialogBuilder.setTitle(getString(R.string.logout));

        // set dialog message
        alertDialogBuilder
                .setMessage(getString(R.string.are_you_sure))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();

                    // The no-internet dialog is created before the check so the else branch can
                    // show it; when connected, the progress bar goes visible before the request so
                    // every other click is blocked while it runs.
                    mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);
                    if (mNetworkState.isNetworkConnected(getContext()))
                    {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mPresenter.callLogoutApi(localDeviceToken);
                    } else
                        mDialogNoInternet.show();
                })
                .setNegativeButton(getString(R.string.cancel),(dialog, which) -> {
                    dialog.dismiss();
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        return alertDialog;
    }

    /**
     * Called only from logoutSuccess, after the progress bar is hidden.
     */
    private void clearUserData() {
        SharedPreferences accountCreationSharedPreferences = getActivity().getSharedPreferences("accountCreation",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = accountCreationSharedPreferences.edit();
        // delete unwanted data from the preference, deviceToken not removed
        String deviceToken = accountCreationSharedPreferences.getString("DEVICE_TOKEN_HOLDER", "");
        editor.clear();
        editor.putString("DEVICE_TOKEN_HOLDER", deviceToken);
        editor.putBoolean("isAccountSetupComplete", false);
        editor.apply();
        mAlMedanModel.setToken(null,getActivity());
        // finishAffinity ends this activity and those below it with the same affinity, so back
        // from registration cannot return to the signed-in screens.
        ActivityCompat.finishAffinity(getActivity());
        Intent in = new Intent(getActivity(), RegistrationActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
        try {
            // The socket is closed on a new thread, off the main thread; the catch covers only
            // creating and starting the thread, not errors inside closeWebSocket.
            new Thread(() -> WebSocketUtil.getInstance().closeWebSocket()).start();
        }catch (Exception ex){}
        getActivity().finish();
    }

    @Override
    public void logoutSuccess() {
        // Hide the busy indicator before clearUserData leaves the screen.
        mProgressBar.setVisibility(View.GONE);
        clearUserData();
    }

    @Override
    public void logoutFail(String errorMessageToShowInScnackBar) {
        // Hiding the bar re-enables the click handlers, so the user can retry logout.
        mProgressBar.setVisibility(View.GONE);
        showPublicErrorMessage(errorMessageToShowInScnackBar);
    }

}
