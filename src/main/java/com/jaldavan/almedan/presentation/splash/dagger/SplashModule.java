/*
 * Binds ISplashPresenter to SplashPresenter, so injecting the interface yields the scoped
 * SplashPresenter without a provider method.
 */
package com.jaldavan.almedan.presentation.splash.dagger;

import com.jaldavan.almedan.presentation.splash.ISplashPresenter;
import com.jaldavan.almedan.presentation.splash.SplashPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SplashModule {

    @Binds
    public abstract ISplashPresenter bindSplashPresenter(SplashPresenter splashPresenter);
}
