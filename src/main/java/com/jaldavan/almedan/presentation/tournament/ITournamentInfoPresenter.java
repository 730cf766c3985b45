/*
 * Presenter contract for one tournament's details screen: it fetches details by tournament id and
 * device id and submits a competition registration request.
 */
package com.jaldavan.almedan.presentation.tournament;

import com.jaldavan.almedan.presentation.tournament.model.request.RegisterCompetitionRequest;

public interface ITournamentInfoPresenter {
    void getTournamentDetails(String tournamentId, String deviceId);
    void registeringInCompetition(RegisterCompetitionRequest mRegisterCompetitionRequest);
    void attachView(ITournamentInfoView view);
    void detachView();
}
