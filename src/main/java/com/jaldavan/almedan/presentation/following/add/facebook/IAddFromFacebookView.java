/*
 * Callbacks the view implements so a presenter can report paging progress and user lists.
 */
package com.jaldavan.almedan.presentation.following.add.facebook;

import com.jaldavan.almedan.data.model.User;

import java.util.List;

public interface IAddFromFacebookView {
    void finishLoading(boolean isFinish);
    void filterComplete(List<User> list);
}
