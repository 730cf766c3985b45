/*
 * Binds CommentsActivity's views and click handlers by resource id and clears them again. The
 * constructor looks up each required view, casts it to the field's type, and wires the back,
 * picture and post views to back(), addPicture() and post() through debouncing listeners. The
 * three clickable views are kept in fields so unbind() can remove their listeners; unbind() nulls
 * the target first, so a second call throws.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.almedan.R;

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  private View view7f090390;

  private View view7f090078;

  private View view7f090075;

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target) {
    // The one-argument form searches the activity's whole decor view, which contains the layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_comments_view_pagerrr, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_comments_tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'back'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    view7f090390 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.activity_comments_message_edit_text, "field 'mCommentContent'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_comments_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.activity_comments_take_picture_image_view, "field 'mCameraIcon' and method 'addPicture'");
    target.mCameraIcon = Utils.castView(view, R.id.activity_comments_take_picture_image_view, "field 'mCameraIcon'", ImageView.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPicture();
      }
    });
    target.mThumbPicture = Utils.findRequiredViewAsType(source, R.id.activity_comments_thumb_picture_image_view, "field 'mThumbPicture'", ImageView.class);
    // The post view has a click handler but no field, so only the view reference is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.activity_comments_post_text_view, "method 'post'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsActivity target = this.target;
    // The target is nulled before the fields are cleared, so calling unbind twice fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolbarBack = null;
    target.mCommentContent = null;
    target.mProgressBar = null;
    target.mCameraIcon = null;
    target.mThumbPicture = null;

    view7f090390.setOnClickListener(null);
    view7f090390 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
