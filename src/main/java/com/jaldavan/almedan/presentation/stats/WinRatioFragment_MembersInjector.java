/*
 * Supplies a WinRatioFragment with its AlMedanModel. injectMembers asks the held provider for a
 * fresh value on every call and delegates to the static injectMAlMedanModel, which assigns the
 * package-visible field. DaggerStatsComponent uses only that static method and passes the value
 * itself.
 */
package com.jaldavan.almedan.presentation.stats;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WinRatioFragment_MembersInjector implements MembersInjector<WinRatioFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  public WinRatioFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
  }

  public static MembersInjector<WinRatioFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider) {
    return new WinRatioFragment_MembersInjector(mAlMedanModelProvider);
  }

  @Override
  public void injectMembers(WinRatioFragment instance) {
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
  }

  public static void injectMAlMedanModel(WinRatioFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
