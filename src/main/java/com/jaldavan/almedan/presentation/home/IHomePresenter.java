/*
 * Contract for a home-screen presenter: bind or unbind a view, then ask for categories, the
 * offline count, the active tournament, registration info and device-token registration.
 */
package com.jaldavan.almedan.presentation.home;

public interface IHomePresenter {
    void attachView(IHomeView homeView);

    void detachView();

    void getCategories();

    void getOfflineCount();

    void getActiveTournament(String competitionId);

    void getCompetitionRegistrationInfo(String userId,String competitionId);

    void registerDeviceToken();


}
