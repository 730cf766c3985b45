/*
 * Fills the dependency fields of a GamePreparingActivity from three providers held since
 * construction. injectMembers first passes a model, endpoint and network-state value to the
 * base-activity injector. It then asks the model and endpoint providers again for this class's own
 * two fields, while the network state is set only through the base step. The static inject methods
 * let each single-field assignment run without an instance of this injector.
 */
package com.jaldavan.almedan.presentation.game;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamePreparingActivity_MembersInjector implements MembersInjector<GamePreparingActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public GamePreparingActivity_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  /**
   * Static factory matching the constructor; it adds no caching, so each call yields a new
   * injector over the same providers.
   */
  public static MembersInjector<GamePreparingActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new GamePreparingActivity_MembersInjector(mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(GamePreparingActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    // Each get() is a separate provider call, so whether these fields share an instance with the
    // base-class ones depends on how each provider is scoped.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
  }

  public static void injectMAlMedanModel(GamePreparingActivity instance,
      AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkEndPoint(GamePreparingActivity instance,
      NetworkEndPoint mNetworkEndPoint) {
    instance.mNetworkEndPoint = mNetworkEndPoint;
  }
}
