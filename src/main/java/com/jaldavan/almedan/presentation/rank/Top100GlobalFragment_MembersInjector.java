/*
 * Sets the three injectable fields of a Top100GlobalFragment from Dagger providers. The providers
 * are given to create or the constructor. injectMembers then asks each provider for a value and
 * passes it to a static setter that assigns the fragment's field directly. A single field can also
 * be set through the matching static setter without the others.
 */
package com.jaldavan.almedan.presentation.rank;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Top100GlobalFragment_MembersInjector implements MembersInjector<Top100GlobalFragment> {
  /**
   * Each provider is queried again on every injectMembers call, so whether the fragment receives a
   * fresh or shared object depends on the binding's scope.
   */
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<ITop100Presenter> mPresenterProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public Top100GlobalFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<ITop100Presenter> mPresenterProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<Top100GlobalFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<ITop100Presenter> mPresenterProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new Top100GlobalFragment_MembersInjector(
        mAlMedanModelProvider, mPresenterProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(Top100GlobalFragment instance) {
    // The setters only write fields and never read them. Injecting model, then presenter, then
    // network state therefore gives the same result as any other order.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMAlMedanModel(
      Top100GlobalFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMPresenter(
      Top100GlobalFragment instance, ITop100Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNetworkState(
      Top100GlobalFragment instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
