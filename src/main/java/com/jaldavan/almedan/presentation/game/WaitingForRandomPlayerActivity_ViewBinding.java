/*
 * Connects a waiting-for-random-player activity to its layout: the constructor fills the
 * activity's mainContainer and banner_adView fields from the given view and routes taps on the
 * close image to onCloseClick through a debouncing listener, while unbind clears those fields and
 * detaches the listener. The one-argument constructor uses the window's decor view as the source.
 */
package com.jaldavan.almedan.presentation.game;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jaldavan.almedan.R;

public class WaitingForRandomPlayerActivity_ViewBinding implements Unbinder {
  private WaitingForRandomPlayerActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f090407;

  public WaitingForRandomPlayerActivity_ViewBinding(WaitingForRandomPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitingForRandomPlayerActivity_ViewBinding(final WaitingForRandomPlayerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContain, "field 'mainContainer'", RelativeLayout.class);
    target.banner_adView = Utils.findRequiredViewAsType(source, R.id.banner_adView, "field 'banner_adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.waiting_player_close_image_view, "method 'onCloseClick'");
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    WaitingForRandomPlayerActivity target = this.target;
    // A second unbind throws here, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.banner_adView = null;

    view7f090407.setOnClickListener(null);
    view7f090407 = null;
  }
}
