/*
 * Binds the IHomePresenter interface to HomePresenter, so any request for the interface in this
 * graph yields the concrete presenter.
 */
package com.jaldavan.almedan.presentation.home.dagger;

import com.jaldavan.almedan.presentation.home.HomePresenter;
import com.jaldavan.almedan.presentation.home.IHomePresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    public abstract IHomePresenter bindHomePresenter(HomePresenter homePresenter);
}
