/*
 * Declares the splash component: it depends on AppComponent, installs SplashModule, injects
 * SplashActivity and scopes its bindings with @SplashScope.
 */
package com.jaldavan.almedan.presentation.splash.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.splash.SplashActivity;

import dagger.Component;

@SplashScope
@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public interface SplashComponent {

    void inject(SplashActivity splashActivity);
}
