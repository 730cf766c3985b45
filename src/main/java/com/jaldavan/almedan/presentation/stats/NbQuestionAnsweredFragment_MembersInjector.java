/*
 * Assigns the AlMedanModel to NbQuestionAnsweredFragment's package-visible field. injectMembers
 * fetches a value from the Provider each time it is called, while the static injectMAlMedanModel
 * sets a model passed in by the caller.
 */
package com.jaldavan.almedan.presentation.stats;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NbQuestionAnsweredFragment_MembersInjector
    implements MembersInjector<NbQuestionAnsweredFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  public NbQuestionAnsweredFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
  }

  public static MembersInjector<NbQuestionAnsweredFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider) {
    return new NbQuestionAnsweredFragment_MembersInjector(mAlMedanModelProvider);
  }

  @Override
  public void injectMembers(NbQuestionAnsweredFragment instance) {
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
  }

  public static void injectMAlMedanModel(
      NbQuestionAnsweredFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
