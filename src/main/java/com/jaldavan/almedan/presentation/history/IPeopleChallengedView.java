/*
 * Callbacks for a screen of offline game challenges: loading state, the fetched list, starting a
 * game, and the outcome of deleting one.
 */
package com.jaldavan.almedan.presentation.history;

import com.jaldavan.almedan.data.network.response.OfflineGameListResponse;
import com.jaldavan.almedan.data.network.response.PlayOfflineGameResonse;

import java.util.List;

public interface IPeopleChallengedView {

    void showProgressBar();

    void hideProgressBar();

    void updateOfflineGameList(List<OfflineGameListResponse.GamesOfflineModel> gamesOfflineModelList);

    void playGameOfflineSuccess(PlayOfflineGameResonse playOfflineGameResonse);

    /**
     * Receives the deleted game's id together with the list position given to the delete request.
     */
    void deleteOfflineGameSuccess(String gameId, int pos);

    /**
     * A failed delete, with the pos that deleteOfflineGame took.
     */
    void deleteOfflineGameFail(int pos);
}
