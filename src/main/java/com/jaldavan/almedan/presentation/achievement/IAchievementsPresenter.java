/*
 * Contract the achievements screen uses to attach itself and request achievements.
 */
package com.jaldavan.almedan.presentation.achievement;

public interface IAchievementsPresenter {
    void attachView(IAchievementsView iAchievementsView);
    void detachView();
    void getAchievements();
}
