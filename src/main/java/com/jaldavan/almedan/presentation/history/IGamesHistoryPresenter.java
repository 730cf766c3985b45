/*
 * Requests for the user's or a friend's game history pages, with attach and detach of the view
 * that receives them.
 */
package com.jaldavan.almedan.presentation.history;

public interface IGamesHistoryPresenter {
    void getGamesHistoryList(boolean isRefresh);

    void getGamesHistoryListForFriend(boolean isRefresh, String otherUserId);

    void attachView(IGameHistoryView view);

    void detachView();
}
