/*
 * Presenter contract for loading tournament history into an attached view.
 */
package com.jaldavan.almedan.presentation.tournament;

public interface ITournamentHistoryPresenter {
    void getTournamentHistory();
    void attachView(ITournamentHistoryView view);
    void detachView();
}
