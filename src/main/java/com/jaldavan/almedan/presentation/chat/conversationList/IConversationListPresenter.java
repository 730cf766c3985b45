/*
 * Contract for a presenter that loads and deletes conversations for an attached list view.
 */
package com.jaldavan.almedan.presentation.chat.conversationList;

public interface IConversationListPresenter {

    void attachView(IConversationListView view);

    void getConversations(boolean isLoadMore);

    void detachView();

    void deleteConversation();

}
