/*
 * Sets the three dependency fields of a LiveGameFragment straight from three providers, with no
 * base-class step. injectMembers calls get() once per provider and assigns each result through the
 * matching static method, in model, endpoint, then network-state order. The static methods can
 * also be used one at a time.
 */
package com.jaldavan.almedan.presentation.game;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveGameFragment_MembersInjector implements MembersInjector<LiveGameFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public LiveGameFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  /**
   * Factory equal to calling the constructor; it keeps no state of its own.
   */
  public static MembersInjector<LiveGameFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new LiveGameFragment_MembersInjector(mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(LiveGameFragment instance) {
    // Each value is whatever the provider returns at this call, and it is assigned with no null
    // check.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMAlMedanModel(LiveGameFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkEndPoint(LiveGameFragment instance,
      NetworkEndPoint mNetworkEndPoint) {
    instance.mNetworkEndPoint = mNetworkEndPoint;
  }

  public static void injectMNetworkState(LiveGameFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
