/*
 * Presenter contract TournamentActivity drives: it looks up the active tournament, then fetches
 * registration info for a competition, both keyed by device id.
 */
package com.jaldavan.almedan.presentation.tournament;

public interface ITournamentPresenter {
    void getActiveTournament(String deviceId);
    void getCompetitionRegistrationInfo(String competitionId, String deviceId);
    void attachView(ITournamentView view);
    void detachView();
}
