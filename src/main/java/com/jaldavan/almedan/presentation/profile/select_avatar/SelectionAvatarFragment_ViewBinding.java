/*
 * Connects SelectionAvatarFragment to its inflated layout: the constructor looks up the grid view
 * and the save and back buttons, stores the grid in the fragment, and routes button clicks through
 * debouncing listeners to onSaveAvatarClick and back. It keeps both button views so unbind can
 * detach their listeners and drop every reference, including the fragment itself.
 */
package com.jaldavan.almedan.presentation.profile.select_avatar;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class SelectionAvatarFragment_ViewBinding implements Unbinder {
  private SelectionAvatarFragment target;

  private View view2131296684;

  private View view2131297168;

  public SelectionAvatarFragment_ViewBinding(final SelectionAvatarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // source.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.fragment_avatars_grid_view, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.fragment_avatars_save_button, "method 'onSaveAvatarClick'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SelectionAvatarFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;

    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
