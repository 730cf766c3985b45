/*
 * Binds `LiveGameResultActivity`'s views by id and routes its click targets to activity methods.
 * The constructor assigns each required view to an activity field. It attaches debouncing
 * listeners to the other player's avatar, the chat button, the details button, the see-ad button
 * and the close image, and keeps those five views here. `unbind`, valid once per binding, nulls
 * every activity field and detaches all five listeners.
 */
package com.jaldavan.almedan.presentation.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveGameResultActivity_ViewBinding implements Unbinder {
  private LiveGameResultActivity target;

  /**
   * These five views are kept only so `unbind` can clear the listeners that hold the activity.
   */
  private View otherUserProfileView;

  private View chatButtonView;

  private View detailsButtonView;

  private View seeAdButtonView;

  private View closeImageView;

  /**
   * Uses the window's decor view as the lookup root, so it only works after the activity's content
   * view has been set. Before that, each required id is missing and the first lookup throws.
   */
  public LiveGameResultActivity_ViewBinding(LiveGameResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup except the close image assigns an activity field. A missing id or a view of the
   * wrong class throws, and the quoted description names what failed.
   */
  public LiveGameResultActivity_ViewBinding(final LiveGameResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvOfflineMessage = Utils.findRequiredViewAsType(source, R.id.tv_offline_message, "field 'tvOfflineMessage'", TextView.class);
    target.mBoosterRegular = Utils.findRequiredViewAsType(source, R.id.boosters_first_shield_text_view, "field 'mBoosterRegular'", TextView.class);
    target.tvChatTitle = Utils.findRequiredViewAsType(source, R.id.tvChatTitle, "field 'tvChatTitle'", TextView.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.imgChat, "field 'imgChat'", ImageView.class);
    target.tvGoldBalance = Utils.findRequiredViewAsType(source, R.id.tv_gold_balance, "field 'tvGoldBalance'", TextView.class);
    target.tvCurrentPoints = Utils.findRequiredViewAsType(source, R.id.tv_current_point, "field 'tvCurrentPoints'", TextView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
    target.tvAcquiredPoints = Utils.findRequiredViewAsType(source, R.id.tv_acquired_point, "field 'tvAcquiredPoints'", TextView.class);
    target.tvAcquiredGold = Utils.findRequiredViewAsType(source, R.id.tv_acquired_gold, "field 'tvAcquiredGold'", TextView.class);
    target.goldBalanceView = Utils.findRequiredViewAsType(source, R.id.gold_balance_view, "field 'goldBalanceView'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.equationView = Utils.findRequiredViewAsType(source, R.id.equation_view, "field 'equationView'", LinearLayout.class);
    target.tvResultsValues = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tvResultsValues'", TextView.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_status, "field 'tvResultTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_first_user_name, "field 'tvUserName'", TextView.class);
    target.tvOtherUserName = Utils.findRequiredViewAsType(source, R.id.tv_second_user_name, "field 'tvOtherUserName'", TextView.class);
    target.imgUserProfile = Utils.findRequiredViewAsType(source, R.id.img_first_user_profile, "field 'imgUserProfile'", CircleImageView.class);
    target.imgUserFlag = Utils.findRequiredViewAsType(source, R.id.img_first_user_country_flag, "field 'imgUserFlag'", CircleImageView.class);
    // A click on the other player's avatar calls `onClickeDumy`; the avatar is also stored as
    // `imgOtherUserProfile`.
    view = Utils.findRequiredView(source, R.id.img_second_user_profile, "field 'imgOtherUserProfile' and method 'onClickeDumy'");
    target.imgOtherUserProfile = Utils.castView(view, R.id.img_second_user_profile, "field 'imgOtherUserProfile'", CircleImageView.class);
    otherUserProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickeDumy();
      }
    });
    target.imgOtherUserFlag = Utils.findRequiredViewAsType(source, R.id.img_second_user_country_flag, "field 'imgOtherUserFlag'", CircleImageView.class);
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.img_category_image_view, "field 'imgCategory'", ImageView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The chat and details targets are `LinearLayout` rows, not buttons; the listener makes the
    // whole row clickable.
    view = Utils.findRequiredView(source, R.id.live_game_end_chat_button, "field 'chatButton' and method 'startChat'");
    target.chatButton = Utils.castView(view, R.id.live_game_end_chat_button, "field 'chatButton'", LinearLayout.class);
    chatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_game_end_details_button, "field 'gameDetailsButton' and method 'scoreDetails'");
    target.gameDetailsButton = Utils.castView(view, R.id.live_game_end_details_button, "field 'gameDetailsButton'", LinearLayout.class);
    detailsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreDetails();
      }
    });
    target.onlineQuestionView = Utils.findRequiredViewAsType(source, R.id.online_game_view, "field 'onlineQuestionView'", LinearLayout.class);
    // The debouncing listener means a double tap on the ad button calls `seeAd` once.
    view = Utils.findRequiredView(source, R.id.live_game_end_see_ad_button, "field 'liveGameEndSeeAdButton' and method 'seeAd'");
    target.liveGameEndSeeAdButton = Utils.castView(view, R.id.live_game_end_see_ad_button, "field 'liveGameEndSeeAdButton'", Button.class);
    seeAdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAd();
      }
    });
    // This is a separate view from `progressBar` above: it comes from
    // `fragment_buy_gold_progress_bar`, not `progress_bar`, and the two fields must not be
    // swapped.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_buy_gold_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The close image has no activity field; only the listener is bound, so this class is the only
    // holder of the view, which it keeps for `unbind`.
    view = Utils.findRequiredView(source, R.id.img_close_image_view, "method 'back'");
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * After the first call, `this.target` is null and any later call throws.
   */
  @Override
  public void unbind() {
    LiveGameResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity keeps no views from this
    // layout.
    target.tvOfflineMessage = null;
    target.mBoosterRegular = null;
    target.tvChatTitle = null;
    target.imgChat = null;
    target.tvGoldBalance = null;
    target.tvCurrentPoints = null;
    target.tvTotalPoints = null;
    target.tvAcquiredPoints = null;
    target.tvAcquiredGold = null;
    target.goldBalanceView = null;
    target.bottomView = null;
    target.equationView = null;
    target.tvResultsValues = null;
    target.tvResultTitle = null;
    target.tvUserName = null;
    target.tvOtherUserName = null;
    target.imgUserProfile = null;
    target.imgUserFlag = null;
    target.imgOtherUserProfile = null;
    target.imgOtherUserFlag = null;
    target.imgCategory = null;
    target.tvCategoryTitle = null;
    target.progressBar = null;
    target.chatButton = null;
    target.gameDetailsButton = null;
    target.onlineQuestionView = null;
    target.liveGameEndSeeAdButton = null;
    target.mProgressBar = null;

    // The listeners are cleared last. Each one holds the activity, and a view that outlives the
    // binding would otherwise still call `onClickeDumy`, `startChat`, `scoreDetails`, `seeAd` or
    // `back`.
    otherUserProfileView.setOnClickListener(null);
    otherUserProfileView = null;
    chatButtonView.setOnClickListener(null);
    chatButtonView = null;
    detailsButtonView.setOnClickListener(null);
    detailsButtonView = null;
    seeAdButtonView.setOnClickListener(null);
    seeAdButtonView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
