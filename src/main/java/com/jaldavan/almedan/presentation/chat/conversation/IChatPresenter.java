/*
 * Contract between a chat screen and its presenter: attach a view first, then load or send
 * messages for a conversation id, and detach when the view goes away.
 */
package com.jaldavan.almedan.presentation.chat.conversation;

import com.jaldavan.almedan.data.network.request.MessageParam;

public interface IChatPresenter {

    void attachView(IChatView view);
    void detachView();
    void loadMessages(String conversationId);
    void sendMessage(String conversationId, MessageParam messageParam);
}
