/*
 * Operations the following-list screen asks of its presenter: attach and detach a view, then load,
 * search, play with or delete users.
 */
package com.jaldavan.almedan.presentation.following.play_with;

public interface IPlayWithFollowingPresenter {
    void attachView(IPlayWithFollowingView presenterView);
    void detachView();
    void loadFollowingUsers(boolean isActivityLoaded);
    void playWithUser(String user);
    void deleteUser(String user);
    void searchUserByUsername(String username);
}
