package com.jaldavan.almedan.presentation.tournament;

import com.jaldavan.almedan.presentation.tournament.model.response.MyTournamentRankResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentResultsListResponse;

/**
 * Callbacks for the tournament results screen. Rank retrieval has only a success method here, so
 * this contract gives a failed rank request no way to report.
 */
public interface ITournamentResultsView {
    void showProgressBar();
    void hideProgressBar();
    /**
     * isLoadMore is handed back with the response so the view can tell which kind of results
     * request produced it.
     */
    void touramentResultsCallSuccess(TournamentResultsListResponse tournamentResponse, boolean isLoadMore);
    void touramentResultsCallFail();
    void myRankCallSuccess(MyTournamentRankResponse mMyTournamentRankResponse);

}
