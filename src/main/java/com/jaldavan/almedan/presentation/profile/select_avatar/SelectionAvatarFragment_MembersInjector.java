/*
 * Fills SelectionAvatarFragment's injected field: injectMembers asks the AlMedanModel provider for
 * a value on each call and writes it straight into the fragment's package-visible mAlMedanModel
 * field. The static create and injectMAlMedanModel entry points let a component build the injector
 * or set the field directly.
 */
package com.jaldavan.almedan.presentation.profile.select_avatar;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectionAvatarFragment_MembersInjector
    implements MembersInjector<SelectionAvatarFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  public SelectionAvatarFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
  }

  public static MembersInjector<SelectionAvatarFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider) {
    return new SelectionAvatarFragment_MembersInjector(mAlMedanModelProvider);
  }

  @Override
  public void injectMembers(SelectionAvatarFragment instance) {
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
  }

  public static void injectMAlMedanModel(
      SelectionAvatarFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
