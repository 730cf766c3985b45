/*
 * Dagger component for the home feature. It takes shared bindings from AppComponent, uses
 * HomeModule and is tied to HomeScope.
 */
package com.jaldavan.almedan.presentation.home.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.home.HomeFragment;

import dagger.Component;

@Component(modules = HomeModule.class, dependencies = AppComponent.class)
@HomeScope
public interface HomeComponent {

    /**
     * Fills HomeFragment's injected fields. It must run before the fragment touches them.
     */
    void inject(HomeFragment homeFragment);
}
