package com.jaldavan.almedan.presentation.tournament;

/**
 * Presenter contract for tournament results: the results list by tournament id, and one device's
 * rank in that tournament.
 */
public interface ITournamentResultsPresenter {
    void getTournamentResults(String tournamentId);
    void getMyRank(String deviceId, String tournamentId);
    void attachView(ITournamentResultsView view);
    void detachView();
}
