/*
 * Stores the message text view of a right-side chat row in its holder's field, and nulls it again
 * on unbind, which can run only once per binding.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class ChatAdapter$ItemConversationRight_ViewBinding implements Unbinder {
  private ChatAdapter.ItemConversationRight target;

  public ChatAdapter$ItemConversationRight_ViewBinding(ChatAdapter.ItemConversationRight target,
      View source) {
    this.target = target;

    target.mChatMessage = Utils.findRequiredViewAsType(source, R.id.item_chat_right_chat_message, "field 'mChatMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ItemConversationRight target = this.target;
    // Because target is cleared first, a second unbind call reaches this check instead of nulling
    // the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatMessage = null;
  }
}
