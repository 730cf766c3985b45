/*
 * Connects a ManageProfileFragment to its layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields, and wires a text watcher on the name field plus
 * three click listeners back to fragment methods. unbind reverses this by clearing the fragment's
 * view fields and detaching those listeners, and it can succeed only once per binding.
 */
package com.jaldavan.almedan.presentation.profile.manage_profile;

import android.text.Editable;
import android.text.TextWatcher;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ManageProfileFragment_ViewBinding implements Unbinder {
  private ManageProfileFragment target;

  /**
   * Views that get listeners are also kept here so unbind can detach exactly those listeners;
   * views without listeners are not stored.
   */
  private View view7f0800f7;

  private TextWatcher view7f0800f7TextWatcher;

  private View view7f0800e7;

  private View view7f0800e6;

  private View view7f0800e3;

  public ManageProfileFragment_ViewBinding(final ManageProfileFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.mProfileIcon = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_profile_image_circle_image_view, "field 'mProfileIcon'", CircleImageView.class);
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_user_name_edit_text, "field 'mUsernameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_edit_profile_name_edit_text, "field 'mNameEditText' and method 'usernameTextListener'");
    target.mNameEditText = Utils.castView(view, R.id.fragment_edit_profile_name_edit_text, "field 'mNameEditText'", EditText.class);
    view7f0800f7 = view;
    // Every change to the name field calls usernameTextListener with the field's full current
    // text; the before and after callbacks stay empty.
    view7f0800f7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.usernameTextListener(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800f7TextWatcher);
    target.editImageView = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_profile_image_edit_image_view, "field 'editImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_edit_profile_country_text_view, "field 'mCountryTextView' and method 'onCountryClick'");
    target.mCountryTextView = Utils.castView(view, R.id.fragment_edit_profile_country_text_view, "field 'mCountryTextView'", TextView.class);
    view7f0800e6 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not run onCountryClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    // The flag image calls the same onCountryClick as the country text, so tapping either one
    // triggers the same handler.
    view = Utils.findRequiredView(source, R.id.fragment_edit_profile_country_flag_circle_image_view, "field 'mCountryFlag' and method 'onCountryClick'");
    target.mCountryFlag = Utils.castView(view, R.id.fragment_edit_profile_country_flag_circle_image_view, "field 'mCountryFlag'", CircleImageView.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_profile_save_button, "field 'mButton' and method 'onSaveClick'");
    target.mButton = Utils.castView(view, R.id.fragment_edit_profile_save_button, "field 'mButton'", Button.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.userLoginImageView = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_user_name_image_view, "field 'userLoginImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManageProfileFragment target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment holding no references to the bound views after
    // unbinding.
    target.mProfileIcon = null;
    target.mUsernameEditText = null;
    target.mNameEditText = null;
    target.editImageView = null;
    target.mCountryTextView = null;
    target.mCountryFlag = null;
    target.mButton = null;
    target.mProgressBar = null;
    target.userLoginImageView = null;

    ((TextView) view7f0800f7).removeTextChangedListener(view7f0800f7TextWatcher);
    view7f0800f7TextWatcher = null;
    view7f0800f7 = null;
    // Listeners are removed, not just the fields cleared, because otherwise the views would still
    // hold callbacks into the fragment.
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
  }
}
