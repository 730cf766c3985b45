/*
 * Connects the six view fields of a PlayerChatAdapter row holder to views in the row layout, and
 * routes taps on the check image to the holder's onCheck. unbind clears those fields and detaches
 * the click listener. It can succeed only once, and a second call throws.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class PlayerChatAdapter$ItemPlayer_ViewBinding implements Unbinder {
  private PlayerChatAdapter.ItemPlayer target;

  /**
   * Kept so that unbind can remove the click listener; the holder field for the same view is
   * cleared separately.
   */
  private View mCheckView;

  public PlayerChatAdapter$ItemPlayer_ViewBinding(final PlayerChatAdapter.ItemPlayer target,
      View source) {
    this.target = target;

    View view;
    target.mAvailableImageView = Utils.findRequiredViewAsType(source, R.id.item_chat_player_available_image_view, "field 'mAvailableImageView'", ImageView.class);
    // Looked up once as a plain View so that it serves both the typed field and the click
    // listener; the message names both in case the view is missing.
    view = Utils.findRequiredView(source, R.id.item_chat_player_avatar_check_image_view, "field 'mCheck' and method 'onCheck'");
    target.mCheck = Utils.castView(view, R.id.item_chat_player_avatar_check_image_view, "field 'mCheck'", ImageView.class);
    mCheckView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap calls onCheck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheck();
      }
    });
    target.mProfileIcon = Utils.findRequiredViewAsType(source, R.id.item_chat_player_avatar_image_view, "field 'mProfileIcon'", ImageView.class);
    target.mFlag = Utils.findRequiredViewAsType(source, R.id.item_chat_player_flag_image_view, "field 'mFlag'", ImageView.class);
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.item_chat_player_name_text_view, "field 'mPlayerName'", TextView.class);
    target.mLastMessage = Utils.findRequiredViewAsType(source, R.id.item_chat_player_message_text_view, "field 'mLastMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerChatAdapter.ItemPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvailableImageView = null;
    target.mCheck = null;
    target.mProfileIcon = null;
    target.mFlag = null;
    target.mPlayerName = null;
    target.mLastMessage = null;

    // Removing the listener drops the reference the anonymous class holds to the holder.
    mCheckView.setOnClickListener(null);
    mCheckView = null;
  }
}
