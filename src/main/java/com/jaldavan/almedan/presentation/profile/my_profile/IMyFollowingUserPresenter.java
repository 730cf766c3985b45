/*
 * Contract for the presenter that loads, pages and searches the users the current user follows.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

public interface IMyFollowingUserPresenter {
    void attachView(IMyFollowingUserView view);

    void detachView();

    void loadMyFollowingUsers(boolean reset);

    void searchUserByUsername(String username);
}
