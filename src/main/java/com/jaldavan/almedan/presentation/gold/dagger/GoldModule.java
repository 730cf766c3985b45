/*
 * Tells GoldComponent to supply SpendGoldPresenter wherever ISpendGoldPresenter is requested,
 * without a hand-written provider method.
 */
package com.jaldavan.almedan.presentation.gold.dagger;

import com.jaldavan.almedan.presentation.gold.marketplace.ISpendGoldPresenter;
import com.jaldavan.almedan.presentation.gold.marketplace.SpendGoldPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GoldModule {

    @Binds
    public abstract ISpendGoldPresenter bindLoginPresenter(SpendGoldPresenter spendGoldPresenter);

}
