/*
 * Callbacks for the search tab: hide progress, deliver loaded users with finish and clear flags,
 * confirm a follow, pass weekly winning users, return filtered results.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.response.WeeklyWinningHistoryResponse;

import java.util.List;

public interface ISearchingTapView {
    void hideProgressBar();

    void loadingFinish(boolean isFinish, List<User> userList, boolean isClear);

    void followingUserDone();

    void updatWeeklyWinning(List<WeeklyWinningHistoryResponse.WinningUserModel> winningUserModels);

    void filterComplete(List<User> users);
}
