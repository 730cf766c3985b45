/*
 * Callbacks a home presenter uses to drive its view. They cover showing and hiding a progress bar,
 * success or failure of the active-tournament request, competition registration info, the offline
 * game count and error text.
 */
package com.jaldavan.almedan.presentation.home;

import com.jaldavan.almedan.presentation.tournament.model.response.ActiveTournamentResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.CompetitionRegistrationInfo;

public interface IHomeView {

    void showProgressBar();

    void hideProgressBar();

    void activeTouramentSuccess(ActiveTournamentResponse response);

    void competitionRegistrationInfoSuccess(CompetitionRegistrationInfo competitionRegistrationInfo);

    void updateOfflineGameCount(int count);

    void activeTouramentFail();

    void showErrorMessage(String message);

}
