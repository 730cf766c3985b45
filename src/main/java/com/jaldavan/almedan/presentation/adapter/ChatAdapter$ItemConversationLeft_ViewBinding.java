/*
 * Looks up the message text view and avatar image view inside an inflated left-side chat row and
 * stores them in the holder's fields. unbind clears those fields and can run only once.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class ChatAdapter$ItemConversationLeft_ViewBinding implements Unbinder {
  private ChatAdapter.ItemConversationLeft target;

  public ChatAdapter$ItemConversationLeft_ViewBinding(ChatAdapter.ItemConversationLeft target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the row or the view is not of the given class; the quoted
    // field name goes into that error's message.
    target.mChatMessage = Utils.findRequiredViewAsType(source, R.id.item_chat_left_chat_message, "field 'mChatMessage'", TextView.class);
    target.mProfileIcon = Utils.findRequiredViewAsType(source, R.id.item_chat_left_player_avatar, "field 'mProfileIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ItemConversationLeft target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatMessage = null;
    target.mProfileIcon = null;
  }
}
