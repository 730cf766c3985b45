/*
 * Wires the live-game fragment's inflated layout to the fields and click handlers of
 * `LiveGameFragment`, and undoes that wiring later. The constructor looks up each view by id in
 * `source`, stores it on the fragment, and attaches a debouncing click listener to each of the
 * four answer buttons and the first player's avatar. Each listener calls back into the fragment,
 * so those five views are also kept in fields here. `unbind` must run once, after the constructor:
 * it nulls every fragment field and detaches the five listeners, and a second call throws.
 */
package com.jaldavan.almedan.presentation.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.jaldavan.almedan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveGameFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views and handles the clicks. It stays non-null from the
   * constructor until `unbind`, which uses null to detect a repeated call.
   */
  private LiveGameFragment target;

  /**
   * The four answer-button fields and the avatar field below are kept only so `unbind` can remove
   * the listeners set on them. Views without a listener are not kept here.
   */
  private View firstButtonView;

  private View secondButtonView;

  private View thirdButtonView;

  private View fourthButtonView;

  private View firstPlayerProfileView;

  /**
   * `source` must be the root view that contains every required id; a missing id or a view of the
   * wrong class makes the matching lookup throw, with the quoted description in the message. Every
   * target field is assigned before the constructor returns, so a click can't reach a handler
   * while a field is still unset.
   */
  public LiveGameFragment_ViewBinding(final LiveGameFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: looked up as a plain `View`, cast into the
    // fragment field, and stored in this class for `unbind`.
    View view;
    target.mFragmentIdTextView = Utils.findRequiredViewAsType(source, R.id.versus_questions_progress_text_view, "field 'mFragmentIdTextView'", TextView.class);
    target.mFragmentIdCompetTextView = Utils.findRequiredViewAsType(source, R.id.competition_questions_progress_text_view, "field 'mFragmentIdCompetTextView'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    target.mLeftProgress = Utils.findRequiredViewAsType(source, R.id.versus_Start_progress_bar, "field 'mLeftProgress'", ProgressBar.class);
    target.mRightProgress = Utils.findRequiredViewAsType(source, R.id.versus_End_progress_bar, "field 'mRightProgress'", ProgressBar.class);
    target.mCenterProgress = Utils.findRequiredViewAsType(source, R.id.versus_questions_progress_bar, "field 'mCenterProgress'", DonutProgress.class);
    target.mCompetProgress = Utils.findRequiredViewAsType(source, R.id.competition_progress_bar, "field 'mCompetProgress'", ProgressBar.class);
    target.mCompetQuestionProgress = Utils.findRequiredViewAsType(source, R.id.competition_question_progress_bar, "field 'mCompetQuestionProgress'", ProgressBar.class);
    // The description names both the field and the handler, so a lookup failure shows which of the
    // two bindings needs this id.
    view = Utils.findRequiredView(source, R.id.fragment_live_game_first_button, "field 'mFirstButton' and method 'onChooseAnswerOne'");
    target.mFirstButton = Utils.castView(view, R.id.fragment_live_game_first_button, "field 'mFirstButton'", Button.class);
    firstButtonView = view;
    // The debouncing listener ignores clicks that arrive before its re-enabling message runs on
    // the main thread. A quick double tap on this button therefore calls `onChooseAnswerOne` once,
    // not twice. The anonymous listener keeps a reference to the final `target`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAnswerOne();
      }
    });
    // Same pattern as the first button; each id must map to its own handler, because
    // `onChooseAnswerTwo` is what the fragment runs for this button.
    view = Utils.findRequiredView(source, R.id.fragment_live_game_second_button, "field 'mSecondButton' and method 'onChooseAnswerTwo'");
    target.mSecondButton = Utils.castView(view, R.id.fragment_live_game_second_button, "field 'mSecondButton'", Button.class);
    secondButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAnswerTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_live_game_third_button, "field 'mThirdButton' and method 'onChooseAnswerThree'");
    target.mThirdButton = Utils.castView(view, R.id.fragment_live_game_third_button, "field 'mThirdButton'", Button.class);
    thirdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAnswerThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_live_game_fourth_button, "field 'mFourthButton' and method 'onChooseAnswerFour'");
    target.mFourthButton = Utils.castView(view, R.id.fragment_live_game_fourth_button, "field 'mFourthButton'", Button.class);
    fourthButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAnswerFour();
      }
    });
    // The answer-type icons and the left and right triangle images for each button are bound as
    // fields only; the fragment shows or hides them itself.
    target.mSecondProfileAnswerTypeIcon = Utils.findRequiredViewAsType(source, R.id.img_player_second_answer_type, "field 'mSecondProfileAnswerTypeIcon'", ImageView.class);
    target.mFirstProfileAnswerTypeIcon = Utils.findRequiredViewAsType(source, R.id.img_player_one_answer_type, "field 'mFirstProfileAnswerTypeIcon'", ImageView.class);
    target.mFirstbuttonRightTriangle = Utils.findRequiredViewAsType(source, R.id.fragment_live_game_first_button_right_triangle, "field 'mFirstbuttonRightTriangle'", ImageView.class);
    target.mFirstbuttonLeftTriangle = Utils.findRequiredViewAsType(source, R.id.fragment_live_game_first_button_left_triangle, "field 'mFirstbuttonLeftTriangle'", ImageView.class);
    target.mSecondbuttonRightTriangle = Utils.findRequiredViewAsType(source, R.id.fragment_live_game_second_button_right_triangle, "field 'mSecondbuttonRightTriangle'", ImageView.class);
    target.mSecondButtonLeftTriangle = Utils.findRequiredViewAsType(source, R.id.fragment_live_game_second_button_left_triangle, "field 'mSecondButtonLeftTriangle'", ImageView.class);
    target.mThirdbuttonRightTriangle = Utils.findRequiredViewAsType(source, R.id.fragment_live_game_third_button_right_triangle, "field 'mThirdbuttonRightTriangle'", ImageView.class);
    target.mThirdButtonLeftTriangle = Utils.findRequiredViewAsType(source, R.id.fragment_live_game_third_button_left_triangle, "field 'mThirdButtonLeftTriangle'", ImageView.class);
    target.mFourthbuttonRightTriangle = Utils.findRequiredViewAsType(source, R.id.fragment_live_game_fourth_button_right_triangle, "field 'mFourthbuttonRightTriangle'", ImageView.class);
    target.mFourthButtonLeftTriangle = Utils.findRequiredViewAsType(source, R.id.fragment_live_game_fourth_button_left_triangle, "field 'mFourthButtonLeftTriangle'", ImageView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.fragment_live_game_header, "field 'mHeader'", ConstraintLayout.class);
    target.mHeaderCompetition = Utils.findRequiredViewAsType(source, R.id.fragment_live_game_header_competition, "field 'mHeaderCompetition'", ConstraintLayout.class);
    target.tvFirstPlayerUserName = Utils.findRequiredViewAsType(source, R.id.versus_player_one_name_text_view, "field 'tvFirstPlayerUserName'", TextView.class);
    target.tvFirstPlayerScore = Utils.findRequiredViewAsType(source, R.id.versus_player_one_score_text_view, "field 'tvFirstPlayerScore'", TextView.class);
    target.tvSecondPlayerScore = Utils.findRequiredViewAsType(source, R.id.versus_player_two_score_text_view, "field 'tvSecondPlayerScore'", TextView.class);
    target.tvSecondPlayerUserName = Utils.findRequiredViewAsType(source, R.id.versus_player_two_name_text_view, "field 'tvSecondPlayerUserName'", TextView.class);
    target.tvQuestionText = Utils.findRequiredViewAsType(source, R.id.fragment_live_game_question_text_view, "field 'tvQuestionText'", TextView.class);
    // Only the first player's avatar gets a click handler, `getOherAnswerAction`. The second
    // player's avatar at `versus_player_two_avatar_image_view` is bound as a field only.
    view = Utils.findRequiredView(source, R.id.versus_player_one_avatar_image_view, "field 'imgFirstPlayerProfile' and method 'getOherAnswerAction'");
    target.imgFirstPlayerProfile = Utils.castView(view, R.id.versus_player_one_avatar_image_view, "field 'imgFirstPlayerProfile'", CircleImageView.class);
    firstPlayerProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOherAnswerAction();
      }
    });
    target.imgFirstPlayerFlag = Utils.findRequiredViewAsType(source, R.id.versus_player_one_flag_image_view, "field 'imgFirstPlayerFlag'", ImageView.class);
    target.imgSecondPlayerProfile = Utils.findRequiredViewAsType(source, R.id.versus_player_two_avatar_image_view, "field 'imgSecondPlayerProfile'", CircleImageView.class);
    target.imgSecondPlayerFlag = Utils.findRequiredViewAsType(source, R.id.versus_player_two_flag_image_view, "field 'imgSecondPlayerFlag'", ImageView.class);
    target.imgFirstPlayerFlagDisable = Utils.findRequiredViewAsType(source, R.id.versus_player_one_avatar_image_disable, "field 'imgFirstPlayerFlagDisable'", ImageView.class);
    // This is the only optional lookup. If the inflated layout has no
    // `fragment_live_game_imaged_question_image_view`, the field is set to null instead of
    // throwing, so fragment code must check `imgQuestionPicture` for null before using it.
    target.imgQuestionPicture = Utils.findOptionalViewAsType(source, R.id.fragment_live_game_imaged_question_image_view, "field 'imgQuestionPicture'", ImageView.class);
    target.secondChanceView = Utils.findRequiredViewAsType(source, R.id.second_chance_view, "field 'secondChanceView'", RelativeLayout.class);
    target.tvSecondChanceText = Utils.findRequiredViewAsType(source, R.id.tv_chance_txt, "field 'tvSecondChanceText'", TextView.class);
    target.tvPlayerTwoOfflineText = Utils.findRequiredViewAsType(source, R.id.versus_player_two_offline_text_view, "field 'tvPlayerTwoOfflineText'", TextView.class);
    target.tvPlayerOneOfflineText = Utils.findRequiredViewAsType(source, R.id.versus_player_one_offline_text_view, "field 'tvPlayerOneOfflineText'", TextView.class);
  }

  /**
   * Reverses the constructor. It is valid once per binding instance; the second call hits the null
   * check and throws `IllegalStateException`.
   */
  @Override
  public void unbind() {
    LiveGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `this.target` is cleared before the fields are, so a nested or later `unbind` call fails
    // fast instead of clearing the same fragment twice.
    this.target = null;

    // Nulling each field means the fragment holds no views from the released layout, and any later
    // access fails with a null reference rather than touching a stale view.
    target.mFragmentIdTextView = null;
    target.mFragmentIdCompetTextView = null;
    target.tvQuestionTime = null;
    target.mLeftProgress = null;
    target.mRightProgress = null;
    target.mCenterProgress = null;
    target.mCompetProgress = null;
    target.mCompetQuestionProgress = null;
    target.mFirstButton = null;
    target.mSecondButton = null;
    target.mThirdButton = null;
    target.mFourthButton = null;
    target.mSecondProfileAnswerTypeIcon = null;
    target.mFirstProfileAnswerTypeIcon = null;
    target.mFirstbuttonRightTriangle = null;
    target.mFirstbuttonLeftTriangle = null;
    target.mSecondbuttonRightTriangle = null;
    target.mSecondButtonLeftTriangle = null;
    target.mThirdbuttonRightTriangle = null;
    target.mThirdButtonLeftTriangle = null;
    target.mFourthbuttonRightTriangle = null;
    target.mFourthButtonLeftTriangle = null;
    target.mHeader = null;
    target.mHeaderCompetition = null;
    target.tvFirstPlayerUserName = null;
    target.tvFirstPlayerScore = null;
    target.tvSecondPlayerScore = null;
    target.tvSecondPlayerUserName = null;
    target.tvQuestionText = null;
    target.imgFirstPlayerProfile = null;
    target.imgFirstPlayerFlag = null;
    target.imgSecondPlayerProfile = null;
    target.imgSecondPlayerFlag = null;
    target.imgFirstPlayerFlagDisable = null;
    target.imgQuestionPicture = null;
    target.secondChanceView = null;
    target.tvSecondChanceText = null;
    target.tvPlayerTwoOfflineText = null;
    target.tvPlayerOneOfflineText = null;

    // The listeners are removed because each one holds the fragment. A view that outlives this
    // binding would otherwise keep the fragment reachable and could still call its handlers.
    firstButtonView.setOnClickListener(null);
    firstButtonView = null;
    secondButtonView.setOnClickListener(null);
    secondButtonView = null;
    thirdButtonView.setOnClickListener(null);
    thirdButtonView = null;
    fourthButtonView.setOnClickListener(null);
    fourthButtonView = null;
    firstPlayerProfileView.setOnClickListener(null);
    firstPlayerProfileView = null;
  }
}
