/*
 * Contract the fragment uses to attach, detach and start loading users.
 */
package com.jaldavan.almedan.presentation.following.add.facebook;

public interface IAddFromFacebookPresenter {
    void attachView(IAddFromFacebookView iAddFromFacebookView);
    void detachView();

    void loadUsers();
}
