/*
 * Collects a phone number, checks it with libphonenumber and hands it to the injected
 * IPhonePresenter, then reuses the same send button to submit the SMS verification code.
 * mIsSendSms selects the mode: the presenter switches to code entry through updateBtnSmsSend() and
 * back through resetFragment(). onCreateView must inject the presenter before attachView, and
 * onDestroyView detaches it. The country button shows a calling code picked from a dialog, and
 * that text is put before the typed number both for validation and for sending.
 */
package com.jaldavan.almedan.presentation.connect.phone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.event.PhoneValidationCompleteEvent;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PhoneFragment extends Fragment implements IPhoneView {
    private static final String TAG = PhoneFragment.class.getSimpleName();
    @BindView(R.id.fragment_phone_number_addition_phone_edit_text)
    EditText mPhoneNumberEditText;
    @BindView(R.id.fragment_phone_number_addition_verification_code_edit_text)
    EditText mVerificationCodeEditText;
    @BindView(R.id.fragment_phone_number_addition_verification_code_notice_text_view)
    TextView mWaitingInfoTextView;
    @Inject
    IPhonePresenter mPresenter;
    @BindView(R.id.fragment_phone_number_addition_send_button)
    Button mSendSmsButton;
    @BindView(R.id.fragment_phone_number_addtion_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_skip)
    TextView mToolbarSkip;
    @BindView(R.id.fragment_phone_number_add_code_button)
    Button mButtonAddCode;
    /**
     * True while the send button submits the phone number, false once it submits the verification
     * code.
     */
    private boolean mIsSendSms = true;
    /**
     * Sorted display names backing the dialog items; the click index is looked up in this same
     * array.
     */
    private String[] mCountryName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connect_phone, container, false);
        // Injection comes first so mPresenter exists when attachView runs at the end of this
        // method.
        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build()
                .inject(this);
        ButterKnife.bind(this, view);
        AppUtils.rotateBackIcon(view);
        mPhoneNumberEditText.requestFocus();
        // Forces the soft keyboard open for the focused number field.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        mPhoneNumberEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        mPhoneNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The code button's text and the typed text are validated together; when the
                // combined string lacks a leading plus, parse() takes the device locale's country
                // as the region.
                if (editable != null && isValidNumber(mButtonAddCode.getText().toString() +
                        editable.toString())) {
                    mSendSmsButton.setText(getString(R.string.SEND_A_VERIFICATION_CODE_BY_SMS));
                    mSendSmsButton.setEnabled(true);
                } else {
                    mSendSmsButton.setText(getString(R.string.ENTER_YOUR_PHONE_NUMBER));
                    mSendSmsButton.setEnabled(false);
                }
            }
        });

        mPresenter.attachView(this);
        return view;
    }
    @OnClick(R.id.fragment_phone_number_add_code_button)
    public void addCountryCode() {
        List<String> list = new ArrayList<>();
        // Region codes are turned into names in the current locale; the HashSet drops names that
        // two regions share, and the array is then sorted in String order.
        for (String countryCode : PhoneNumberUtil.getInstance().getSupportedRegions()) {
            list.add(new Locale("", countryCode).getDisplayCountry());
        }
        Set<String> hs = new HashSet<>();
        hs.addAll(list);
        list.clear();
        list.addAll(hs);

        mCountryName = list.toArray(new String[list.size()]);
        Arrays.sort(mCountryName);
        dialogCodeCountry().show();
    }
    public Dialog dialogCodeCountry() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.Choose_your_country))
                .setItems(mCountryName, (dialog, which) -> {
                    mButtonAddCode.setText(getString(R.string.placeholder_phone_number,
                            PhoneNumberUtil.getInstance().getCountryCodeForRegion(getCountryCode(mCountryName[which]))));
                });
        return builder.create();
    }
    /**
     * Rebuilds the name-to-region map on every call; when two regions share a display name the
     * last one put wins, and an unknown name yields null.
     */
    public String getCountryCode(String countryName) {
        Set<String> isoCountryCodes = PhoneNumberUtil.getInstance().getSupportedRegions();
        HashMap<String, String> countryMap = new HashMap<>();
        for (String code : isoCountryCodes) {
            Locale locale = new Locale("", code);
            countryMap.put(locale.getDisplayCountry(), code);
        }
        String countryCode = countryMap.get(countryName);
        return countryCode;
    }
    /**
     * A string that cannot be parsed counts as invalid; otherwise isValidNumber checks it against
     * the region's numbering metadata.
     */
    private boolean isValidNumber(String number) {
        boolean isValid;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            String countryCode = Locale.getDefault().getCountry();
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, countryCode);
            isValid = phoneUtil.isValidNumber(phoneNumber);
        } catch (NumberParseException e) {
            isValid = false;
            Log.e(TAG, e.getMessage());
        }
        return isValid;
    }
    @OnClick(R.id.fragment_phone_number_addition_send_button)
    public void onSendClick() {
        if (mIsSendSms) {
            mProgressBar.setVisibility(View.VISIBLE);
            String numberEntered = mButtonAddCode.getText().toString() + mPhoneNumberEditText.getText().toString();
            // Every character except digits and dots is removed and a plus is put back, so for
            // instance a combined "+1 (555) 010-0199" is sent as "+15550100199".
            numberEntered = numberEntered.replaceAll("[^\\d.]", "");
            mPresenter.addPhone("+" + numberEntered,"en");

        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            // In code mode the button is disabled until the presenter calls enableButton(); number
            // mode leaves it enabled.
            mSendSmsButton.setEnabled(false);
            mPresenter.sendVerificationCode(mVerificationCodeEditText.getText().toString());
        }
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.toolbar_skip)
    public void skipPhoneProcess() {
        // Skipping submits nothing and only announces that phone validation is done.
        EventBus.getDefault().post(new PhoneValidationCompleteEvent());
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
    public void updateBtnSmsSend() {
        mProgressBar.setVisibility(View.GONE);
        mVerificationCodeEditText.setVisibility(View.VISIBLE);
        mWaitingInfoTextView.setVisibility(View.VISIBLE);
        mSendSmsButton.setText(getString(R.string.SUBMIT_VALIDATION_CODE));
        // Only the label changes on the button; it keeps its current enabled state.
        mIsSendSms = false;
    }

    @Override
    public void resetFragment() {
        mProgressBar.setVisibility(View.GONE);
        mSendSmsButton.setText(getString(R.string.ENTER_YOUR_PHONE_NUMBER));
        mSendSmsButton.setEnabled(false);
        mIsSendSms = true;
        // Clearing the text also fires the validity watcher, which sets the same label and
        // disabled state again.
        mPhoneNumberEditText.setText("");
    }

    @Override
    public void enableButton() {
        mSendSmsButton.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super keeps presenter callbacks from reaching views that are being torn
        // down.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
