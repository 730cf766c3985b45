/*
 * Operations the fragment calls: attach or detach its view, load the next user page, and search by
 * username.
 */
package com.jaldavan.almedan.presentation.following.add.all_users;

public interface IAddFollowingUserPresenter {
    void attachView(IAddFollowingUserView mView);
    void detachView();
    void loadUsers();
    void searchUserByUsername(String query);
}
