/*
 * Dagger member injector for `LiveGameResultActivity`. It holds one provider each for the model,
 * the network endpoint and the network-state service. `injectMembers` first fills the inherited
 * base-activity dependencies, then assigns the activity's own three fields. The static `inject...`
 * methods set a single field from an instance the caller passes in.
 */
package com.jaldavan.almedan.presentation.game;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveGameResultActivity_MembersInjector implements MembersInjector<LiveGameResultActivity> {
  /**
   * Providers are only stored here; `get()` is first called inside `injectMembers`, not at
   * construction.
   */
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public LiveGameResultActivity_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  /**
   * Factory used in place of the constructor; it takes the same three providers in the same order.
   */
  public static MembersInjector<LiveGameResultActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new LiveGameResultActivity_MembersInjector(mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(LiveGameResultActivity instance) {
    // Each provider's `get()` is called twice, once for the base-activity injector and once for
    // the direct field assignment below. With an unscoped provider, the two calls may return
    // separate objects.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    instance.mAlMedanModel = mAlMedanModelProvider.get();
    instance.mNetworkState = mNetworkStateProvider.get();
    instance.mNetworkEndPoint = mNetworkEndPointProvider.get();
  }

  /**
   * Sets just this field on `instance`, with no provider involved.
   */
  public static void injectMAlMedanModel(LiveGameResultActivity instance,
      AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(LiveGameResultActivity instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }

  public static void injectMNetworkEndPoint(LiveGameResultActivity instance,
      NetworkEndPoint mNetworkEndPoint) {
    instance.mNetworkEndPoint = mNetworkEndPoint;
  }
}
