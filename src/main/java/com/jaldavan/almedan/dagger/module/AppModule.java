/*
 * Supplies the single Context given at construction; AlMedanApplication passes itself, so the
 * injected Context is the application.
 */
package com.jaldavan.almedan.dagger.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }
}
