/*
 * Splash presenter contract: attach or detach a view, check version and chat status, load, and
 * choose the next screen.
 */
package com.jaldavan.almedan.presentation.splash;

public interface ISplashPresenter {

    void attachView(ISplashView iSplashView);

    void load();

    void detachView();

    void checkVersion();

    void moveToNextPage();

    void getChatStatus();
}
