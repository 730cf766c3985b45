/*
 * Binds ForgetPasswordFragment's button and email field to views in the inflated layout, and wires
 * click handlers for the submit button and the toolbar back view. unbind reverses all of it.
 * References to the clicked views are kept only so their listeners can be removed later.
 */
package com.jaldavan.almedan.presentation.connect.forget_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  private View mButtonView;

  private View mBackView;

  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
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
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    mBackView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // A second call to unbind fails here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButton = null;
    target.mEmail = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
