/*
 * Fills the three injected fields of a ManageProfileFragment from providers. injectMembers asks
 * each provider for a value and assigns the presenter, model and network-state fields in that
 * order. Each static inject method assigns one field and can be called directly with a value.
 */
package com.jaldavan.almedan.presentation.profile.manage_profile;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageProfileFragment_MembersInjector implements MembersInjector<ManageProfileFragment> {
  private final Provider<IManageProfilePresenter> mPresenterProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public ManageProfileFragment_MembersInjector(
      Provider<IManageProfilePresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<ManageProfileFragment> create(
      Provider<IManageProfilePresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new ManageProfileFragment_MembersInjector(mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider);
  }

  /**
   * Each call asks the providers again, so whether the fragment gets a new object or a shared one
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(ManageProfileFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMPresenter(ManageProfileFragment instance,
      IManageProfilePresenter mPresenter) {
    // Assigning the field directly from this class requires it to be at least package-visible;
    // making it private would break this line.
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(ManageProfileFragment instance,
      AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(ManageProfileFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
