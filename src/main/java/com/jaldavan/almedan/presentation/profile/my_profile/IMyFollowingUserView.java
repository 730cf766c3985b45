/*
 * Callbacks the presenter drives on the following-users screen: hiding progress, reporting the end
 * of paging with a total count, and refreshing the list.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import com.jaldavan.almedan.data.model.User;

import java.util.List;

public interface IMyFollowingUserView {

    void hideProgressBar();
    void loadingFinish(boolean approach, int totalCount, boolean isSearching);
    void filterComplete(List<User> searchResultData);
    void resetList();
}
