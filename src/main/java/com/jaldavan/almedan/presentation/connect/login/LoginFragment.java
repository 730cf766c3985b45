/*
 * Login screen that validates email and password, checks connectivity and then asks the injected
 * presenter to log in, or shows a no-internet dialog when offline. onCreateView injects
 * dependencies, binds views, builds that dialog once and attaches to the presenter. It also
 * switches and saves the app language as "ar" each time the view is created. The forgot-password
 * link does not navigate by itself; it posts an event on the default EventBus for a subscriber to
 * handle.
 */
package com.jaldavan.almedan.presentation.connect.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.ForgetPasswordClickEvent;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.dialog.AppDialog;
import com.jaldavan.almedan.util.SharedFunction;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment implements ILoginView {

    @Inject
    ILoginPresenter mPresenter;
    @Inject
    NetworkStateService mNetworkState;
    private Dialog mDialogNoInternet;
    private Unbinder mUnbinder;

    @BindView(R.id.fragment_login_email_edit_text)
    EditText mEmail;

    @BindView(R.id.fragment_login_password_edit_text)
    EditText mPassword;

    @BindView(R.id.fragment_login_button)
    Button mButton;

    @BindView(R.id.fragment_login_progress_bar)
    ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connect_login,container,false);

        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build().inject(this);

        mUnbinder = ButterKnife.bind(this, view);
        // Built once here and reused by both click handlers, so mNetworkState must already be
        // injected at this point.
        mDialogNoInternet = mNetworkState.dialogNoInternet(getActivity(), true, true);
        AppUtils.rotateBackIcon(view);
        mPresenter.attachView(this);

        SharedFunction.changeLanguage(getActivity(), "ar");
        SharedFunction.saveLocale(getActivity(), "ar");

        return view;
    }

    @OnClick(R.id.fragment_login_button)
    public void onLoginButtonClick(){

        //validate data and check internet then call presenter to handle login
        if (TextUtils.isEmpty(mEmail.getText())){
            mEmail.setError(getString(R.string.email_address_user_name));
        } else if (TextUtils.isEmpty(mPassword.getText())){
            mPassword.setError(getString(R.string.Password));
        } else if (mNetworkState.isNetworkConnected(getContext())){
            showProgressBar();
            // Disabling the button prevents a second login while one is pending; the presenter
            // re-enables it through enableButton.
            mButton.setEnabled(false);
            mPresenter.login(mEmail.getText().toString(), mPassword.getText().toString());
        } else {
            mDialogNoInternet.show();
        }

    }

    @OnClick(R.id.fragment_login_forgot_password_text_view)
    public void onForgetPasswordClick(){

        // When offline, the event is never posted and the same no-internet dialog appears instead.
        if (mNetworkState.isNetworkConnected(getContext())){
            EventBus.getDefault().post(new ForgetPasswordClickEvent());
        } else {
            mDialogNoInternet.show();
        }

    }


    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void enableButton() {
        mButton.setEnabled(true);
    }

    @Override
    public void showErrorMessage(String message) {
        // Unlike the reset screen, the state flag passed to the dialog is always true here.
        AppDialog.showMessageDialog(getActivity(), true, message);

    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        // The null check and reset keep unbind from running twice, which the binding rejects with
        // IllegalStateException.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
