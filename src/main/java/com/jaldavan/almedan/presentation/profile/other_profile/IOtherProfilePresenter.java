/*
 * Declares the calls a profile screen makes to load another user's profile, start a chat, and
 * follow or unfollow.
 */
package com.jaldavan.almedan.presentation.profile.other_profile;

public interface IOtherProfilePresenter {
  void attachView(IOtherProfileView view);

  void load(String idUser);

  void createConversation(String idUser);

  void followUser(String idUser);

  void unFollowUser(String idUser);

  void detachView();
}
