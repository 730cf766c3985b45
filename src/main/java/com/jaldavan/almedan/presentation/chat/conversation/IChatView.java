/*
 * Callbacks the chat presenter makes on the main thread when messages load, when one message is
 * sent, or when a request ends without a usable result.
 */
package com.jaldavan.almedan.presentation.chat.conversation;

import com.jaldavan.almedan.data.model.Message;

import java.util.List;

public interface IChatView {

    void loadingMessageComplete(List<Message> mMessages);
    void addMessageComplete(Message mMessage);
    void hideProgressBar();
}
