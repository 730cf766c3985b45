/*
 * Connects WaitingForPlayerActivity's views and click handlers: each id is looked up in a root
 * view and the result is assigned to the activity's package-private fields. ButterKnife.bind(this)
 * in onCreate locates this class and calls the one-argument constructor. That constructor uses the
 * window's decor view as the root. unbind reverses the work, clearing the fields and detaching
 * both click listeners.
 */
package com.jaldavan.almedan.presentation.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class WaitingForPlayerActivity_ViewBinding implements Unbinder {
  private WaitingForPlayerActivity target;

  /**
   * The play-alone button, kept so unbind can remove its click listener.
   */
  private View view2131296475;

  /**
   * The close icon, kept for the same reason; it has no matching field in the activity.
   */
  private View view2131297287;

  public WaitingForPlayerActivity_ViewBinding(WaitingForPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitingForPlayerActivity_ViewBinding(final WaitingForPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field if the layout lacks the id, rather than
    // leaving a null view.
    target.mWaitingTextView = Utils.findRequiredViewAsType(source, R.id.waiting_player_text_view, "field 'mWaitingTextView'", TextView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'mProfileImage'", ImageView.class);
    target.mTipTitleTextView = Utils.findRequiredViewAsType(source, R.id.waiting_player_tip_title_text_view, "field 'mTipTitleTextView'", TextView.class);
    target.mTipContentTextView = Utils.findRequiredViewAsType(source, R.id.waiting_player_tip_content_text_view, "field 'mTipContentTextView'", TextView.class);
    target.mCountdownTextView = Utils.findRequiredViewAsType(source, R.id.waiting_player_countdown_text_view, "field 'mCountdownTextView'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.waiting_player_name, "field 'mUsername'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.content_activity_following_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The button is both a field and a click target, so it is found once, cast to Button, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_play_alone, "field 'mStartAloneButton' and method 'onStartAloneClick'");
    target.mStartAloneButton = Utils.castView(view, R.id.btn_play_alone, "field 'mStartAloneButton'", Button.class);
    view2131296475 = view;
    // Wrapping the click in DebouncingOnClickListener drops rapid repeat taps before they reach
    // onStartAloneClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartAloneClick();
      }
    });
    // Only the click handler is bound here, since the close icon has no field.
    view = Utils.findRequiredView(source, R.id.waiting_player_close_image_view, "method 'onCloseClick'");
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    WaitingForPlayerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitingTextView = null;
    target.mProfileImage = null;
    target.mTipTitleTextView = null;
    target.mTipContentTextView = null;
    target.mCountdownTextView = null;
    target.mUsername = null;
    target.mProgressBar = null;
    target.mStartAloneButton = null;

    // Listeners are detached so the views stop pointing back at the activity after unbinding.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
  }
}
