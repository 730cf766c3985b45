/*
 * Finds the ViewPager and the close view of GameDetailsActivity, stores the pager in mViewPager
 * and routes close-view clicks to close. unbind clears both links and can run only once.
 */
package com.jaldavan.almedan.presentation.game;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class GameDetailsActivity_ViewBinding implements Unbinder {
  private GameDetailsActivity target;

  private View view2131296383;

  public GameDetailsActivity_ViewBinding(GameDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameDetailsActivity_ViewBinding(final GameDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist and be a ViewPager, otherwise the lookup throws with the field name in
    // the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_game_details_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_game_details_close_image_view, "method 'close'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the pager reference can still be
    // nulled below.
    GameDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
