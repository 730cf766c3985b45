/*
 * Empty Dagger module; it adds no bindings to StatsComponent.
 */
package com.jaldavan.almedan.presentation.stats.dagger;

import dagger.Module;

@Module
public abstract class StatsModule {
}
