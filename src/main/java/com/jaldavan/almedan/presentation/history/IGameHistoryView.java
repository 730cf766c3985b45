/*
 * Callbacks that the history presenter uses to show and hide loading and to deliver the
 * accumulated game list.
 */
package com.jaldavan.almedan.presentation.history;

import com.jaldavan.almedan.data.network.response.GameHistoryResponse;

import java.util.List;

public interface IGameHistoryView {
    void showProgressBar();

    void hideProgressBar();

    void updateGamesHistoryList(List<GameHistoryResponse.GameHistoryModel> gameHistoryModels);
}
