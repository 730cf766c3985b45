/*
 * Callbacks for a tournament history screen: progress indicator toggles plus success and failure
 * outcomes of the history request.
 */
package com.jaldavan.almedan.presentation.tournament;

import com.jaldavan.almedan.presentation.tournament.model.response.TournamentHistoryResponse;

public interface ITournamentHistoryView {
    void showProgressBar();
    void hideProgressBar();
    void touramentHistoryCallSuccess(TournamentHistoryResponse tournamentResponse);
    void touramentHistoryCallFail();
}
