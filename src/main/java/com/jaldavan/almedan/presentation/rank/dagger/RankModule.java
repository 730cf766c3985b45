/*
 * Binds ITop100Presenter to Top100Presenter, so any request for the interface receives the
 * concrete presenter.
 */
package com.jaldavan.almedan.presentation.rank.dagger;

import com.jaldavan.almedan.presentation.rank.ITop100Presenter;
import com.jaldavan.almedan.presentation.rank.Top100Presenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RankModule {

    @Binds
    public abstract ITop100Presenter bindTop100Presenter(Top100Presenter top100Presenter);
}
