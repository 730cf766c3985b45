/*
 * Supplies a TimeSpentFragment with its AlMedanModel. injectMembers pulls one value from the held
 * provider on each call and passes it to the static injectMAlMedanModel, which writes the
 * fragment's package-visible field. DaggerStatsComponent calls that static method directly with a
 * ready value, without going through a provider.
 */
package com.jaldavan.almedan.presentation.stats;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeSpentFragment_MembersInjector implements MembersInjector<TimeSpentFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  public TimeSpentFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
  }

  public static MembersInjector<TimeSpentFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider) {
    return new TimeSpentFragment_MembersInjector(mAlMedanModelProvider);
  }

  @Override
  public void injectMembers(TimeSpentFragment instance) {
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
  }

  public static void injectMAlMedanModel(TimeSpentFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
