/*
 * Sets the three injected fields of BuyGoldFragment from Dagger providers. create wraps the
 * providers, and injectMembers reads a value from each provider at the moment of injection and
 * writes it through the static helpers. Because the helpers assign the fields directly, those
 * fields in BuyGoldFragment cannot be private.
 */
package com.jaldavan.almedan.presentation.gold.store;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyGoldFragment_MembersInjector implements MembersInjector<BuyGoldFragment> {
  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  public BuyGoldFragment_MembersInjector(Provider<NetworkStateService> mNetworkStateProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider) {
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
  }

  public static MembersInjector<BuyGoldFragment> create(
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider) {
    return new BuyGoldFragment_MembersInjector(
        mNetworkStateProvider, mAlMedanModelProvider, mNetworkEndPointProvider);
  }

  @Override
  public void injectMembers(BuyGoldFragment instance) {
    // Providers are read in field declaration order, and get is called on every injection. Whether
    // the same object comes back each time is decided by the providers, not here.
    injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
  }

  public static void injectMNetworkState(BuyGoldFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }

  public static void injectMAlMedanModel(BuyGoldFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkEndPoint(BuyGoldFragment instance,
      NetworkEndPoint mNetworkEndPoint) {
    instance.mNetworkEndPoint = mNetworkEndPoint;
  }
}
