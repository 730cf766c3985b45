/*
 * Looks up sixteen views in a GamePreparingActivity layout by resource id and stores each in a
 * field of the activity, then clears them all on unbind. Binding happens once, in the constructor.
 * unbind reverses it and can succeed only once, because it drops its own reference to the activity
 * first and any later call finds that reference null.
 */
package com.jaldavan.almedan.presentation.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.presentation.custom.GameCustomBarProgress;

import de.hdodenhof.circleimageview.CircleImageView;

public class GamePreparingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private GamePreparingActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public GamePreparingActivity_ViewBinding(GamePreparingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GamePreparingActivity_ViewBinding(GamePreparingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name only feeds that error message. A failure part-way leaves the earlier
    // fields already assigned.
    target.tvGameType1 = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType1'", TextView.class);
    target.tvGameType2 = Utils.findRequiredViewAsType(source, R.id.tv_other_player_game_type, "field 'tvGameType2'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOtherUserName = Utils.findRequiredViewAsType(source, R.id.tv_other_user_name, "field 'tvOtherUserName'", TextView.class);
    target.imgUserProfile = Utils.findRequiredViewAsType(source, R.id.img_user_profile, "field 'imgUserProfile'", CircleImageView.class);
    target.imgUserProfileDisable = Utils.findRequiredViewAsType(source, R.id.img_user_profile_disable, "field 'imgUserProfileDisable'", CircleImageView.class);
    target.imgUserFlag = Utils.findRequiredViewAsType(source, R.id.img_user_country_flag, "field 'imgUserFlag'", CircleImageView.class);
    target.imgOtherUserProfile = Utils.findRequiredViewAsType(source, R.id.img_other_user_profile, "field 'imgOtherUserProfile'", CircleImageView.class);
    target.imgOtherUserFlag = Utils.findRequiredViewAsType(source, R.id.img_other_user_country_flag, "field 'imgOtherUserFlag'", CircleImageView.class);
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.img_category_image_view, "field 'imgCategory'", ImageView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.tvPrepareTitle = Utils.findRequiredViewAsType(source, R.id.countdown_title_text_view, "field 'tvPrepareTitle'", TextView.class);
    target.tvBoosterTitle = Utils.findRequiredViewAsType(source, R.id.countdown_your_booster_title_text_view, "field 'tvBoosterTitle'", TextView.class);
    target.gameCustomBarProgress = Utils.findRequiredViewAsType(source, R.id.game_prepare_progress_bar, "field 'gameCustomBarProgress'", GameCustomBarProgress.class);
    target.boostersFirstShieldImage_view = Utils.findRequiredViewAsType(source, R.id.boosters_first_shield_image_view, "field 'boostersFirstShieldImage_view'", ImageView.class);
    target.mBoosterRegular = Utils.findRequiredViewAsType(source, R.id.boosters_first_shield_text_view, "field 'mBoosterRegular'", TextView.class);
  }

  @Override
  public void unbind() {
    GamePreparingActivity target = this.target;
    // A second unbind reaches this check and throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so they are not held
    // through the activity after unbind.
    target.tvGameType1 = null;
    target.tvGameType2 = null;
    target.tvUserName = null;
    target.tvOtherUserName = null;
    target.imgUserProfile = null;
    target.imgUserProfileDisable = null;
    target.imgUserFlag = null;
    target.imgOtherUserProfile = null;
    target.imgOtherUserFlag = null;
    target.imgCategory = null;
    target.tvCategoryTitle = null;
    target.tvPrepareTitle = null;
    target.tvBoosterTitle = null;
    target.gameCustomBarProgress = null;
    target.boostersFirstShieldImage_view = null;
    target.mBoosterRegular = null;
  }
}
