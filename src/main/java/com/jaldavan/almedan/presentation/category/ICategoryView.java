/*
 * Callbacks through which the presenter hands the screen its stats and its weekly champion and
 * toggles its progress bar.
 */
package com.jaldavan.almedan.presentation.category;

import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.network.response.WeeklyWinningHistoryResponse;

public interface ICategoryView {
    void loadStats(Stats stats);
    void loadChampion(WeeklyWinningHistoryResponse.WinningUserModel champion);
    void showProgressBar();
    void hideProgressBar();
}
