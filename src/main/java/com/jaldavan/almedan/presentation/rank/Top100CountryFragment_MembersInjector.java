/*
 * Fills the three injectable fields of a Top100CountryFragment from Dagger providers. A component
 * gets this injector through create or the constructor, then calls injectMembers. That method asks
 * each provider for a value and passes it to a static setter that writes the matching field
 * directly. Each static setter can also be called alone to set a single field.
 */
package com.jaldavan.almedan.presentation.rank;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Top100CountryFragment_MembersInjector implements MembersInjector<Top100CountryFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so the binding's scope decides
   * whether the fragment gets a new or a shared instance.
   */
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<ITop100Presenter> mPresenterProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public Top100CountryFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<ITop100Presenter> mPresenterProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<Top100CountryFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<ITop100Presenter> mPresenterProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new Top100CountryFragment_MembersInjector(
        mAlMedanModelProvider, mPresenterProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(Top100CountryFragment instance) {
    // Fields are set in the order model, presenter, network state. No setter reads another field,
    // so the order does not change the result.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMAlMedanModel(
      Top100CountryFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMPresenter(
      Top100CountryFragment instance, ITop100Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNetworkState(
      Top100CountryFragment instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
