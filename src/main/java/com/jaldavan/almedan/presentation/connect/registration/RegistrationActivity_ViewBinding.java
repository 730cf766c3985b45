/*
 * Connects RegistrationActivity's ButterKnife fields to views found by id and wires the logo click
 * to onOpenDeveloperSettingsClicked. The constructor looks up each required view and fails with
 * the quoted field or method name if one is missing. unbind clears those fields and the logo
 * listener so the views no longer point at the activity, and it may run only once.
 */
package com.jaldavan.almedan.presentation.connect.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.jaldavan.almedan.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  private View view7f0902d8;

  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Uses the window's decor view as the search root, so it can find views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.create_account = Utils.findRequiredView(source, R.id.create_account, "field 'create_account'");
    target.login_view = Utils.findRequiredView(source, R.id.login_view, "field 'login_view'");
    target.google_view = Utils.findRequiredView(source, R.id.google_view, "field 'google_view'");
    target.facebook_view = Utils.findRequiredView(source, R.id.facebook_view, "field 'facebook_view'");
    target.guest_user = Utils.findRequiredView(source, R.id.guest_user, "field 'guest_user'");
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_login_btn, "field 'facebookLoginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.logo, "method 'onOpenDeveloperSettingsClicked'");
    view7f0902d8 = view;
    // The debouncing listener ignores extra clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenDeveloperSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.create_account = null;
    target.login_view = null;
    target.google_view = null;
    target.facebook_view = null;
    target.guest_user = null;
    target.facebookLoginButton = null;

    // Removing the listener drops its captured reference to the activity.
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
  }
}
