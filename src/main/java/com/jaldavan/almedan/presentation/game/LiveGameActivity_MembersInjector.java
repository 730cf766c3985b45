/*
 * Fills the dependency fields of a LiveGameActivity from three providers. injectMembers passes one
 * value from each provider to the base-activity injector, then sets this class's own network-state
 * field from a further get() on the same provider. The model and endpoint reach the activity only
 * through the base step.
 */
package com.jaldavan.almedan.presentation.game;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveGameActivity_MembersInjector implements MembersInjector<LiveGameActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public LiveGameActivity_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<LiveGameActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new LiveGameActivity_MembersInjector(mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
  }

  /**
   * The base step runs first, so anything it sets is in place before the subclass field; the two
   * network-state values come from separate get() calls.
   */
  @Override
  public void injectMembers(LiveGameActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  /**
   * Plain field assignment with no null check, callable on its own to set just this field.
   */
  public static void injectMNetworkState(LiveGameActivity instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
