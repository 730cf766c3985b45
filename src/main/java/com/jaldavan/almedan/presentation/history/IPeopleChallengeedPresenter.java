/*
 * Actions for the offline challenge screen: fetch the list, start a game from a request, and
 * delete a game by id.
 */
package com.jaldavan.almedan.presentation.history;

import com.jaldavan.almedan.data.network.request.CreateOfflineGameRequest;

public interface IPeopleChallengeedPresenter {

    void getOfflineGameList();

    void playOfflineGame(CreateOfflineGameRequest createOfflineGameRequest);

    /**
     * The pos is handed back to the view in deleteOfflineGameSuccess or deleteOfflineGameFail.
     */
    void deleteOfflineGame(String gameId, int pos);

    void attachView(IPeopleChallengedView view);

    void detachView();
}
