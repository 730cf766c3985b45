/*
 * Connects a LiveGameActivity to its layout: nine views are stored in activity fields, and five
 * views get click listeners that call the activity's assistance, review-question and close
 * handlers. The views carrying listeners are also kept in this object's own fields, so that unbind
 * can detach their listeners after clearing the activity fields. Construction does all the binding
 * at once, and unbind undoes it and works only once.
 */
package com.jaldavan.almedan.presentation.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;
import com.rd.PageIndicatorView;

public class LiveGameActivity_ViewBinding implements Unbinder {
  private LiveGameActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's field for the same view is cleared
   * separately.
   */
  private View firstAssistanceView;

  private View reviewQuestionView;

  private View secondAssistanceView;

  private View thirdAssistanceView;

  /**
   * The close view has no activity field, so this reference is the only way unbind can reach it.
   */
  private View closeView;

  public LiveGameActivity_ViewBinding(LiveGameActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveGameActivity_ViewBinding(final LiveGameActivity target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and takes a listener: findRequiredView checks
    // the view exists, then castView checks its type, and each throws on failure.
    View view;
    target.myAssistancesView = Utils.findRequiredViewAsType(source, R.id.my_assistance_view, "field 'myAssistancesView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.assistance_first_shield_image_view, "field 'secondChanceAssistance' and method 'onFirstAssistanceClicked'");
    target.secondChanceAssistance = Utils.castView(view, R.id.assistance_first_shield_image_view, "field 'secondChanceAssistance'", ImageView.class);
    firstAssistanceView =view;
    // The listener captures the final target, so the view keeps the activity reachable until
    // unbind removes it. The debouncing base ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstAssistanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review_question, "field 'tvReviewQuestioOrder' and method 'onReviewQuestionButtonClicked'");
    target.tvReviewQuestioOrder = Utils.castView(view, R.id.tv_review_question, "field 'tvReviewQuestioOrder'", TextView.class);
    reviewQuestionView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReviewQuestionButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.assistance_second_shield_image_view, "field 'fiftyAssistance' and method 'onSecondAssistanceClicked'");
    target.fiftyAssistance = Utils.castView(view, R.id.assistance_second_shield_image_view, "field 'fiftyAssistance'", ImageView.class);
    secondAssistanceView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondAssistanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.assistance_third_shield_image_view, "field 'correctAnswerAssistance' and method 'onThirdAssistanceClicked'");
    target.correctAnswerAssistance = Utils.castView(view, R.id.assistance_third_shield_image_view, "field 'correctAnswerAssistance'", ImageView.class);
    thirdAssistanceView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThirdAssistanceClicked();
      }
    });
    target.liveGameFramLayout = Utils.findRequiredViewAsType(source, R.id.live_game_content, "field 'liveGameFramLayout'", FrameLayout.class);
    target.peviewPresentationView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'peviewPresentationView'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_game_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.activity_category_page_indicator_view, "field 'mIndicator'", PageIndicatorView.class);
    // Bound for its click only; the message names just the method because no field is set.
    view = Utils.findRequiredView(source, R.id.img_close_image_view, "method 'onCloseButtnClicked'");
    closeView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveGameActivity target = this.target;
    // A repeated unbind throws here, before any listener or field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAssistancesView = null;
    target.secondChanceAssistance = null;
    target.tvReviewQuestioOrder = null;
    target.fiftyAssistance = null;
    target.correctAnswerAssistance = null;
    target.liveGameFramLayout = null;
    target.peviewPresentationView = null;
    target.mViewPager = null;
    target.mIndicator = null;

    // Removing the listeners breaks the link from each view back to the activity through its
    // anonymous listener. These five references are non-null here, since a constructor that
    // returned has set all of them.
    firstAssistanceView.setOnClickListener(null);
    firstAssistanceView = null;
    reviewQuestionView.setOnClickListener(null);
    reviewQuestionView = null;
    secondAssistanceView.setOnClickListener(null);
    secondAssistanceView = null;
    thirdAssistanceView.setOnClickListener(null);
    thirdAssistanceView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
