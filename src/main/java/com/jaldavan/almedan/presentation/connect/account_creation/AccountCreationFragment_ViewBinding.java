/*
 * Connects AccountCreationFragment's @BindView fields and @OnClick methods to views in the
 * inflated layout. The constructor looks up each view by id, casts it, stores it in the fragment,
 * and wraps the fragment's click methods in debouncing listeners. unbind undoes all of this so the
 * fragment keeps no views once its layout is gone.
 */
package com.jaldavan.almedan.presentation.connect.account_creation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class AccountCreationFragment_ViewBinding implements Unbinder {
  private AccountCreationFragment target;

  /**
   * The three view fields keep every view that got a click listener, so unbind can remove those
   * listeners.
   */
  private View view2131297168;

  private View view2131296673;

  private View view2131296671;

  @UiThread
  public AccountCreationFragment_ViewBinding(final AccountCreationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than later as a null.
    target.alreadyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_already_text_view, "field 'alreadyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_account_creation_login_button, "field 'loginButton' and method 'onLoginClick'");
    target.loginButton = Utils.castView(view, R.id.fragment_account_creation_login_button, "field 'loginButton'", Button.class);
    view2131296673 = view;
    // DebouncingOnClickListener ignores extra clicks that arrive right after an accepted one, so a
    // double tap does not fire onLoginClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // The create button is both stored in a field and wired to onCreateAccountClick, so it is kept
    // for unbinding as well.
    view = Utils.findRequiredView(source, R.id.fragment_account_creation_create_button, "field 'mBtnCreateAccount' and method 'onCreateAccountClick'");
    target.mBtnCreateAccount = Utils.castView(view, R.id.fragment_account_creation_create_button, "field 'mBtnCreateAccount'", Button.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccountClick();
      }
    });
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_email_edit_text, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_password_edit_text, "field 'mPassword'", EditText.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_user_name_edit_text, "field 'mUserName'", EditText.class);
    target.mRetypePassword = Utils.findRequiredViewAsType(source, R.id.fragment_account_creation_retype_password_edit_text, "field 'mRetypePassword'", EditText.class);
    // The toolbar back view has no field in the fragment; it is only kept here so its listener can
    // be cleared.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AccountCreationFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alreadyTextView = null;
    target.loginButton = null;
    target.mBtnCreateAccount = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mUserName = null;
    target.mRetypePassword = null;

    // Removing the listeners drops their references to the fragment, which could otherwise keep it
    // alive through the views.
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
