package com.jaldavan.almedan.presentation.tournament;

import com.jaldavan.almedan.presentation.tournament.model.response.RegisteringInCompetitionResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentInfoResponse;

/**
 * Callbacks for the tournament details screen. The details fetch and competition registration each
 * have their own success and failure method, and the progress indicator is toggled separately from
 * both.
 */
public interface ITournamentInfoView {
    void showProgressBar();
    void hideProgressBar();
    void touramentInfoCallSuccess(TournamentInfoResponse tournamentResponse);
    void touramentInfoCallFail();
    void registeringInCompetitionCallSuccess(RegisteringInCompetitionResponse competitionResponse);
    void registeringInCompetitionCallFail();
}
