/*
 * Sets AvgAssistFragment's package-visible mAlMedanModel field from a Provider. injectMembers asks
 * the provider for a value on each call, so whether fragments share one model depends on how that
 * provider is scoped.
 */
package com.jaldavan.almedan.presentation.stats;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvgAssistFragment_MembersInjector implements MembersInjector<AvgAssistFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  public AvgAssistFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
  }

  public static MembersInjector<AvgAssistFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider) {
    return new AvgAssistFragment_MembersInjector(mAlMedanModelProvider);
  }

  @Override
  public void injectMembers(AvgAssistFragment instance) {
    // The static helper is used here and can also be called on its own to assign a specific model.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
  }

  public static void injectMAlMedanModel(
      AvgAssistFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
