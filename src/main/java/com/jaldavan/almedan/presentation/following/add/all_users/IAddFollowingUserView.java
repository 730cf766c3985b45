/*
 * Callbacks the presenter makes into the fragment after a page load or a username search.
 */
package com.jaldavan.almedan.presentation.following.add.all_users;

import com.jaldavan.almedan.data.model.User;

import java.util.List;

public interface IAddFollowingUserView {
    void finishLoading(boolean isFinish);
    void filterComplete(List<User> list);
}
