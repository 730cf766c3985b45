/*
 * Fills the injectable fields of a BaseActivity from three providers. injectMembers reads one
 * value from each provider and hands it to a static setter, in the order model, network endpoint,
 * network state. Each setter writes a field directly, so those fields must be visible from this
 * package.
 */
package com.jaldavan.almedan.base;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public BaseActivity_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  /**
   * Returns the injector typed as MembersInjector; no provider is read until injectMembers runs.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new BaseActivity_MembersInjector(
        mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Providers are read at injection time, so each injection gets whatever value the provider
    // supplies then.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMAlMedanModel(
      BaseActivity instance, AlMedanModel mAlMedanModel) {
    // The static setters take values directly, so one field can be set without touching any
    // provider.
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkEndPoint(
      BaseActivity instance, NetworkEndPoint mNetworkEndPoint) {
    instance.mNetworkEndPoint = mNetworkEndPoint;
  }

  public static void injectMNetworkState(
      BaseActivity instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
