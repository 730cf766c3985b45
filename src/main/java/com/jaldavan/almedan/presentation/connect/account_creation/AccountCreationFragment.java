/*
 * Collects an email, user name and password, validates them locally and hands them to the injected
 * presenter, either to create an account or to link the email to the signed-in profile. The
 * isFromMyProfile argument chooses between the two modes. It drives the presenter call, the shared
 * model flag, and whether the user name is prefilled and locked. The presenter reports back
 * through the IAccountCreationView methods for progress, errors and finishing. Switching to the
 * login screen is done by posting LoginClickEvent for the hosting activity to handle.
 */
package com.jaldavan.almedan.presentation.connect.account_creation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.LoginClickEvent;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.dialog.AppDialog;
import com.jaldavan.almedan.util.SharedFunction;
import com.jaldavan.almedan.util.TextUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AccountCreationFragment extends BaseFragment implements IAccountCreationView {

    @Inject
    IAccountCreationPresenter mPresenter;

    @Inject
    NetworkStateService mNetworkState;
    /**
     * Built once per view in onCreateView and shown whenever a create attempt is made without a
     * connection.
     */
    private Dialog mDialogNoInternet;
    @Inject
    AlMedanModel alMedanModel;

    @BindView(R.id.fragment_account_creation_already_text_view )
    TextView alreadyTextView;
    @BindView(R.id.fragment_account_creation_login_button )
    Button    loginButton;
    @BindView(R.id.fragment_account_creation_create_button )
    Button mBtnCreateAccount;
    @BindView(R.id.fragment_account_creation_email_edit_text)
    EditText mEmail;
    @BindView(R.id.fragment_account_creation_password_edit_text)
    EditText mPassword;
    @BindView(R.id.fragment_account_creation_user_name_edit_text)
    EditText mUserName;
    @BindView(R.id.fragment_account_creation_retype_password_edit_text)
    EditText mRetypePassword;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_connect_account_creation, container, false);
        // Injection has to come first, because the next line already uses mNetworkState.
        DaggerConnectComponent.builder().appComponent(AlMedanApplication.get(getContext()).getAppComponent()).build().inject(this);
        mDialogNoInternet = mNetworkState.dialogNoInternet(getActivity(), true, true);
        ButterKnife.bind(this, view);
        // Views are bound before the presenter is attached, so any callback after attachView finds
        // the fields set.
        mPresenter.attachView(this);
        return view;
    }

    @OnClick(R.id.fragment_account_creation_login_button)
    public void onLoginClick() {
        EventBus.getDefault().post(new LoginClickEvent());
    }

    @OnClick(R.id.fragment_account_creation_create_button)
    public void onCreateAccountClick() {
        // Checking the network first means field errors are never shown while offline; the click
        // only opens the no-internet dialog.
        if (!mNetworkState.isNetworkConnected(getContext())) {
            mDialogNoInternet.show();
            return;
        }
        // Clearing all errors first leaves at most one marked problem after this pass; only the
        // mismatch case marks two fields.
        mEmail.setError(null);
        mUserName.setError(null);
        mPassword.setError(null);
        mRetypePassword.setError(null);
        // Checks run in field order and stop at the first failure. For example, a valid email and
        // user name with the password "1234567" fail at the length check, because 7 is less than
        // 8.
        if (TextUtils.isEmpty(this.mEmail.getText())) {
            this.mEmail.setError(getString(R.string.Email_address));
        } else if (!TextUtil.isValidEmailAddress(this.mEmail.getText().toString())) {
            mEmail.setError(getString(R.string.invalid_email));
        } else if (TextUtils.isEmpty(this.mUserName.getText())) {
            this.mUserName.setError(getString(R.string.Username));
        } else if(!TextUtil.isValidUserName(this.mUserName.getText().toString())) {
            mUserName.setError(getString(R.string.invalid_user_name));
        } else if (TextUtils.isEmpty(this.mPassword.getText())) {
            this.mPassword.setError(getString(R.string.Password));
        } else if (this.mPassword.getText().toString().length()<8) {
            this.mPassword.setError(getString(R.string.password_length));
        } else if (TextUtils.isEmpty(this.mRetypePassword.getText())) {
            this.mRetypePassword.setError(getString(R.string.retype_password));
        } else if (!this.mPassword.getText().toString().equals(this.mRetypePassword.getText().toString())) {
            mRetypePassword.setError(getString(R.string.password_not_equal));
            mPassword.setError(getString(R.string.password_not_equal));
        } else {
            showProgressBar();
            // getArguments() must not be null here; both hosts shown here always set a bundle.
            if(!getArguments().getBoolean("isFromMyProfile")) {
                mPresenter.createAccount(mEmail.getText().toString(), mUserName.getText().toString(), mPassword.getText().toString());
            }else{
                mPresenter.linkMyEmailAccount(mEmail.getText().toString(), mUserName.getText().toString(), mPassword.getText().toString());
            }

            // The sign-up analytics event is sent as soon as the request is started, whatever the
            // presenter's result later turns out to be.
            Bundle bundle = new Bundle();
            bundle.putString("type", "with email");
            ((BaseActivity) getActivity()).sendAnalyticsToFirebase("sign_up", bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showProgressBar() {
        showDefaultProgressDialog(getString(R.string.please_wait));
    }

    @Override
    public void hideProgressBar() {
        removeDefaultProgressDialog();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void showErrorMessage(String message) {
        AppDialog.showMessageDialog(getActivity(), true, message);
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        getActivity().onBackPressed();
    }
    @Override
    public void onDestroyView() {
        // Detaching before the view is destroyed stops the presenter from calling back into views
        // that are about to be released.
        mPresenter.detachView();
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The Arabic locale is forced and saved again on every resume, not just the first time.
        SharedFunction.changeLanguage(getActivity(), "ar");
        SharedFunction.saveLocale(getActivity(),"ar");
        try {
            boolean isFromMyProfile = getArguments().getBoolean("isFromMyProfile");
            // Copies the mode into the shared model so other code can read it without this
            // fragment's arguments.
            alMedanModel.setFromMyProfile(isFromMyProfile);
            if(!isFromMyProfile) {
                alreadyTextView.setVisibility(View.VISIBLE);
                loginButton.setVisibility(View.VISIBLE);
            }else{
                // In profile mode the user name comes from the current user and is locked, so only
                // the email and password can be entered.
                mUserName.setText(alMedanModel.getCurrentUser().getUserLogin());
                mUserName.setEnabled(false);
                alreadyTextView.setVisibility(View.GONE);
                loginButton.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
