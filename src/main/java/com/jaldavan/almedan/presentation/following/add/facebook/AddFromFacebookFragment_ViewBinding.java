/*
 * ButterKnife binding for AddFromFacebookFragment. The constructor finds each annotated view in
 * the inflated layout, assigns it to the fragment's field, and wires the connect button's click to
 * connectWithFriendFacebook. unbind reverses this once, nulling the fields and removing the
 * listener.
 */
package com.jaldavan.almedan.presentation.following.add.facebook;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class AddFromFacebookFragment_ViewBinding implements Unbinder {
  private AddFromFacebookFragment target;

  /**
   * Kept so that unbind can remove the click listener from the connect button.
   */
  private View view2131296680;

  public AddFromFacebookFragment_ViewBinding(final AddFromFacebookFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The button is looked up once and serves both as the field value and as the click target.
    // findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fragment_add_following_facebook_button, "field 'mConnectButton' and method 'connectWithFriendFacebook'");
    target.mConnectButton = Utils.castView(view, R.id.fragment_add_following_facebook_button, "field 'mConnectButton'", Button.class);
    view2131296680 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps
    // reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectWithFriendFacebook();
      }
    });
    target.mNoFriendsText = Utils.findRequiredViewAsType(source, R.id.fragment_add_following_facebook_text_view, "field 'mNoFriendsText'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFromFacebookFragment target = this.target;
    // A second unbind throws here, which is why the fragment nulls its Unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mConnectButton = null;
    target.mNoFriendsText = null;

    view2131296680.setOnClickListener(null);
    view2131296680 = null;
  }
}
