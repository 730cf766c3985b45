/*
 * Binds PhoneFragment's views by id into its fields and wires four click listeners to its handler
 * methods; unbind() reverses all of it. The constructor looks up each view in the given root and
 * fails if one is missing or of the wrong type. Views that carry listeners are also kept in fields
 * here, since unbind() needs them after the fragment's own fields are cleared.
 */
package com.jaldavan.almedan.presentation.connect.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class PhoneFragment_ViewBinding implements Unbinder {
  private PhoneFragment target;

  /**
   * Held only so unbind() can remove the listener after target's field is nulled.
   */
  private View sendSmsButtonView;

  private View toolbarBackView;

  private View toolbarSkipView;

  private View buttonAddCodeView;

  public PhoneFragment_ViewBinding(PhoneFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is not found or the view has
    // another type.
    target.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.fragment_phone_number_addition_phone_edit_text, "field 'mPhoneNumberEditText'", EditText.class);
    target.mVerificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.fragment_phone_number_addition_verification_code_edit_text, "field 'mVerificationCodeEditText'", EditText.class);
    target.mWaitingInfoTextView = Utils.findRequiredViewAsType(source, R.id.fragment_phone_number_addition_verification_code_notice_text_view, "field 'mWaitingInfoTextView'", TextView.class);
    // One lookup serves both the field and the click method, and the view is then cast to Button
    // for the field.
    view = Utils.findRequiredView(source, R.id.fragment_phone_number_addition_send_button, "field 'mSendSmsButton' and method 'onSendClick'");
    target.mSendSmsButton = Utils.castView(view, R.id.fragment_phone_number_addition_send_button, "field 'mSendSmsButton'", Button.class);
    sendSmsButtonView = view;
    // The debouncing listener drops a click that follows another too quickly before calling the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_phone_number_addtion_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'back'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_skip, "field 'mToolbarSkip' and method 'skipPhoneProcess'");
    target.mToolbarSkip = Utils.castView(view, R.id.toolbar_skip, "field 'mToolbarSkip'", TextView.class);
    toolbarSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipPhoneProcess();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_phone_number_add_code_button, "field 'mButtonAddCode' and method 'addCountryCode'");
    target.mButtonAddCode = Utils.castView(view, R.id.fragment_phone_number_add_code_button, "field 'mButtonAddCode'", Button.class);
    buttonAddCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCountryCode();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneFragment target = this.target;
    // A second unbind() fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the view tree.
    target.mPhoneNumberEditText = null;
    target.mVerificationCodeEditText = null;
    target.mWaitingInfoTextView = null;
    target.mSendSmsButton = null;
    target.mProgressBar = null;
    target.mToolbarBack = null;
    target.mToolbarSkip = null;
    target.mButtonAddCode = null;

    // Listeners are removed so the views no longer refer back to target through them.
    sendSmsButtonView.setOnClickListener(null);
    sendSmsButtonView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarSkipView.setOnClickListener(null);
    toolbarSkipView = null;
    buttonAddCodeView.setOnClickListener(null);
    buttonAddCodeView = null;
  }
}
