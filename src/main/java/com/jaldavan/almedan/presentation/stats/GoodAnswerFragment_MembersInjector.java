/*
 * Sets GoodAnswerFragment's package-visible mAlMedanModel field from a Provider. The provider is
 * queried on each injectMembers call, and the static helper assigns a given model directly.
 */
package com.jaldavan.almedan.presentation.stats;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodAnswerFragment_MembersInjector implements MembersInjector<GoodAnswerFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  public GoodAnswerFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
  }

  public static MembersInjector<GoodAnswerFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider) {
    return new GoodAnswerFragment_MembersInjector(mAlMedanModelProvider);
  }

  @Override
  public void injectMembers(GoodAnswerFragment instance) {
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
  }

  public static void injectMAlMedanModel(
      GoodAnswerFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
