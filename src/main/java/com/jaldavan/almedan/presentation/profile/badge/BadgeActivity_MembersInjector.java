/*
 * Fills the injected fields of a BadgeActivity from three providers: the model, the network
 * endpoint and the network state. injectMembers first sets the three fields that BaseActivity
 * declares, then sets BadgeActivity's own model field. That field hides the base field of the same
 * name, so it needs its own assignment, and the model provider is asked twice.
 */
package com.jaldavan.almedan.presentation.profile.badge;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BadgeActivity_MembersInjector implements MembersInjector<BadgeActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public BadgeActivity_MembersInjector(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<BadgeActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new BadgeActivity_MembersInjector(
        mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
  }

  /**
   * The base fields are set first so the base class is complete before the subclass field is
   * written; every value comes from a get call made right here.
   */
  @Override
  public void injectMembers(BadgeActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    // Assigns BadgeActivity.mAlMedanModel, which onCreate reads when it builds the badge adapter.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
  }

  /**
   * Static, so a component can set the field directly without building this injector, as
   * DaggerProfileComponent does.
   */
  public static void injectMAlMedanModel(BadgeActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
