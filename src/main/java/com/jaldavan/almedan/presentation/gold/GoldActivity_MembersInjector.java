/*
 * Fills GoldActivity's injected fields from three providers. It sets the model, network endpoint
 * and network state fields declared on BaseActivity first, then the activity's own model field.
 * create() and the static setter let other code reuse the same wiring.
 */
package com.jaldavan.almedan.presentation.gold;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldActivity_MembersInjector implements MembersInjector<GoldActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public GoldActivity_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<GoldActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new GoldActivity_MembersInjector(mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(GoldActivity instance) {
    // Base-class fields go first, in the same order that DaggerGoldComponent uses.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    // Asks the model provider a second time. The base and subclass fields hold the same object
    // only if that provider returns one shared instance.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
  }

  /**
   * Writes the package-visible field directly; DaggerGoldComponent calls this too.
   */
  public static void injectMAlMedanModel(GoldActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
