/*
 * Presenter contract for the search tab: attach and detach a view, load followed users, follow a
 * user, load weekly winners, search usernames.
 */
package com.jaldavan.almedan.presentation.following.play_with;

public interface ISearchingTapPresenter {
    void attachView(ISearchingTapView presenterView);

    void detachView();

    void loadFollowingUsers(boolean isActivityLoaded);

    void followNewUser(String user);

    void loadAllWeeklyWinningUsers();

    void searchUserByUsername(String username, boolean isClear);
}
