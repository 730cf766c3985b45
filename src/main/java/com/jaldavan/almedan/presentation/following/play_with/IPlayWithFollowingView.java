/*
 * Callbacks a presenter uses to update the following-list screen: progress, load completion with
 * result size, list reset, deletion and filtering.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import com.jaldavan.almedan.data.model.User;

import java.util.List;

public interface IPlayWithFollowingView {
    void hideProgressBar();

    void loadingFinish(boolean isFinish, int size, boolean isClear);

    void resetList();

    void deleteUserDone(String userId);

    void filterComplete(List<User> users);
}
