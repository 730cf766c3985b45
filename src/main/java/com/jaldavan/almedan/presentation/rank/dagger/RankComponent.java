/*
 * Declares the rank graph: RankScope-scoped, depending on AppComponent, with RankModule bindings,
 * and injecting the global, country and weekly top-100 fragments.
 */
package com.jaldavan.almedan.presentation.rank.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.rank.Top100CountryFragment;
import com.jaldavan.almedan.presentation.rank.Top100GlobalFragment;
import com.jaldavan.almedan.presentation.rank.Top100WeeklyFragment;

import dagger.Component;

@RankScope
@Component(modules = {RankModule.class}, dependencies = {AppComponent.class})
public interface RankComponent {

    void inject(Top100GlobalFragment top100GlobalFragment);
    void inject(Top100CountryFragment top100CountryFragment);
    void inject(Top100WeeklyFragment top100WeeklyFragment);

}
