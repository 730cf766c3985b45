/*
 * Fills WaitingForPlayerActivity's three @Inject fields from Dagger providers. One Provider is
 * held per dependency. injectMembers fills the fields declared in BaseActivity through
 * BaseActivity_MembersInjector, then the activity's own fields of the same names through the
 * static methods below.
 */
package com.jaldavan.almedan.presentation.game;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingForPlayerActivity_MembersInjector implements MembersInjector<WaitingForPlayerActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public WaitingForPlayerActivity_MembersInjector(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  /**
   * Static factory that takes the same three providers as the constructor, in the same order.
   */
  public static MembersInjector<WaitingForPlayerActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new WaitingForPlayerActivity_MembersInjector(
        mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
  }

  /**
   * Each provider's get() is called twice per injection, once for the base-class field and once
   * for the subclass field; whether both receive the same instance depends on the provider's
   * scope.
   */
  @Override
  public void injectMembers(WaitingForPlayerActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  /**
   * Assigns the field directly, which works because the activity declares it package-private in
   * this same package.
   */
  public static void injectMAlMedanModel(
      WaitingForPlayerActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkEndPoint(
      WaitingForPlayerActivity instance, NetworkEndPoint mNetworkEndPoint) {
    instance.mNetworkEndPoint = mNetworkEndPoint;
  }

  public static void injectMNetworkState(
      WaitingForPlayerActivity instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
