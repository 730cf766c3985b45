/*
 * Declares the gold-screen injector. It depends on AppComponent, uses the GoldModule bindings, is
 * scoped by GoldScope, and fills fields of the gold activity and its two fragments.
 */
package com.jaldavan.almedan.presentation.gold.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.gold.GoldActivity;
import com.jaldavan.almedan.presentation.gold.marketplace.SpendGoldFragment;
import com.jaldavan.almedan.presentation.gold.store.BuyGoldFragment;

import dagger.Component;

@GoldScope
@Component(
  dependencies = AppComponent.class, 
  modules = GoldModule.class
)
public interface GoldComponent {

    void inject(SpendGoldFragment spendGoldFragment);
    void inject(BuyGoldFragment buyGoldFragment);
    void inject(GoldActivity goldActivity);

}
