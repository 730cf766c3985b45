/*
 * Screen that collects an email address, checks it locally and hands it to the injected presenter
 * to request a password reset. onCreateView runs Dagger injection, ButterKnife binding and
 * attachment to the presenter, in that order. The presenter then reports back through the
 * IForgetPasswordView methods to hide the progress dialog and show a success or error dialog.
 * Detaching in onDestroyView keeps those callbacks from reaching a destroyed view.
 */
package com.jaldavan.almedan.presentation.connect.forget_password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.dialog.AppDialog;
import com.jaldavan.almedan.util.FragmentUtil;
import com.jaldavan.almedan.util.TextUtil;

import javax.inject.Inject;

public class ForgetPasswordFragment extends BaseFragment implements IForgetPasswordView {

    @Inject
    IForgetPasswordPresenter mPresenter;

    @BindView(R.id.fragment_login_email_edit_text)
    EditText mEmail;

    @BindView(R.id.fragment_login_button)
    Button mButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_password,container,false);

        // Injection must run before attachView below, otherwise mPresenter is still null when it
        // is called.
        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build().inject(this);

        ButterKnife.bind(this, view);
        AppUtils.rotateBackIcon(view);
        mPresenter.attachView(this);

        return view;
    }

    @OnClick(R.id.fragment_login_button)
    public void onLoginButtonClick(){

        //validate the email, then ask the presenter to send the reset request
        if (TextUtils.isEmpty(mEmail.getText())){
            mEmail.setError(getString(R.string.Email_address));
        } else if (!(TextUtil.isValidEmailAddress(mEmail.getText().toString()))){
            mEmail.setError(getString(R.string.invalid_email));
        } else {
            showProgressBar();
            mPresenter.forgotPassword(mEmail.getText().toString());
        }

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
    public void showSuccessMessage() {
        // FragmentUtil.isValidState is evaluated at call time, because the reply can arrive after
        // the user has left this screen.
        boolean validState = FragmentUtil.isValidState(getContext(), this);
        AppDialog.showMessageDialog(getContext(), validState, getString(R.string.forget_done_successfully));

    }

    @Override
    public void showErrorMessage(String message) {
        boolean validState = FragmentUtil.isValidState(getContext(), this);
        AppDialog.showMessageDialog(getContext(), validState, message);

    }

    @OnClick(R.id.toolbar_back)
    public void back(){
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detach before super so the presenter's null checks drop any reply that arrives after the
        // view is gone.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
