/*
 * Callback a conversation list view receives when loading finishes, with its outcome.
 */
package com.jaldavan.almedan.presentation.chat.conversationList;

public interface IConversationListView {
    void loadingComplete(boolean isSuccess);
}
