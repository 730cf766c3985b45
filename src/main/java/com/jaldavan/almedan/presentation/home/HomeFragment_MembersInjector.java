/*
 * Fills HomeFragment's four injected fields from providers. injectMembers asks each provider once
 * per call and assigns the presenter, the model, the network-state service and the network
 * endpoint in that fixed order. It does this through the static inject methods, which also let
 * other code set a single field directly. The fragment's fields must be visible from this package
 * for these plain assignments to work.
 */
package com.jaldavan.almedan.presentation.home;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<IHomePresenter> mPresenterProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  /**
   * Stores the providers without resolving them; nothing is fetched until injectMembers runs.
   */
  public HomeFragment_MembersInjector(Provider<IHomePresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<IHomePresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider, mNetworkEndPointProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The field is typed as IHomePresenter, so the concrete presenter is whatever
    // mPresenterProvider supplies.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the fragment field null.
   */
  public static void injectMPresenter(HomeFragment instance, IHomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(HomeFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(HomeFragment instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }

  public static void injectMNetworkEndPoint(HomeFragment instance,
      NetworkEndPoint mNetworkEndPoint) {
    instance.mNetworkEndPoint = mNetworkEndPoint;
  }
}
