/*
 * Declares the callbacks a presenter uses to push another user's profile data, chat start and
 * follow state back to the screen, and to hide its progress indicator.
 */
package com.jaldavan.almedan.presentation.profile.other_profile;

import com.jaldavan.almedan.data.model.Conversation;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.network.response.UserProfileResponse;

public interface IOtherProfileView {

  void setStats(Stats s);

  void updateUserData(UserProfileResponse userProfileResponse);

  void hideProgressBar();

  void startConversation(Conversation c);

  void followStateComplete(String relationship);

  void followStateUpdate();

  void unFollowStateUpdate();

  void updateFriendRelationShip(boolean isFriend);
}
