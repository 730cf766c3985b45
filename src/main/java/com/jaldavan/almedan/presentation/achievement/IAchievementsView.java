/*
 * Callbacks the presenter uses to toggle progress and to deliver the achievement list or report a
 * failure.
 */
package com.jaldavan.almedan.presentation.achievement;

import com.jaldavan.almedan.data.network.response.AchievementItemModel;

import java.util.List;

public interface IAchievementsView {
    void showProgressBar();
    void hideProgressBar();

    void getAchievementsSuccess(List<AchievementItemModel> achievementItemModels);
    void getAchievementsFailure();
}
