package com.jaldavan.almedan.presentation.tournament;

import com.jaldavan.almedan.presentation.tournament.model.response.ActiveTournamentResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.CompetitionRegistrationInfo;

/**
 * Callbacks TournamentActivity implements. The active-tournament outcome decides between showing
 * history and fetching registration info. Registration info has only a success method in this
 * contract.
 */
public interface ITournamentView {
    void showProgressBar();
    void hideProgressBar();
    void activeTouramentSuccess(ActiveTournamentResponse activeTournamentResponse);
    void activeTouramentFail();
    void competitionRegistrationInfoSuccess(CompetitionRegistrationInfo competitionRegistrationInfo);
}
