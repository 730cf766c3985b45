/*
 * Connects LoginFragment's progress bar, button and two text fields to views in the inflated
 * layout. It also wires clicks on the login button and the forgot-password text to the fragment's
 * handlers. unbind clears all four fields and both listeners, then drops the target so that a
 * repeat call fails. Only the clicked views are kept as fields, since they are the ones whose
 * listeners need removing.
 */
package com.jaldavan.almedan.presentation.connect.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View mButtonView;

  private View mForgotPasswordView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or, for typed lookups, if the view has
    // another type. The string describes the binding in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_login_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fragment_login_button, "field 'mButton' and method 'onLoginButtonClick'");
    target.mButton = Utils.castView(view, R.id.fragment_login_button, "field 'mButton'", Button.class);
    mButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.fragment_login_email_edit_text, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.fragment_login_password_edit_text, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_login_forgot_password_text_view, "method 'onForgetPasswordClick'");
    mForgotPasswordView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap posts only one forgot-password event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // target is set to null at the end of the first unbind, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBar = null;
    target.mButton = null;
    target.mEmail = null;
    target.mPassword = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;

    mForgotPasswordView.setOnClickListener(null);
    mForgotPasswordView = null;

    this.target = null;
  }
}
