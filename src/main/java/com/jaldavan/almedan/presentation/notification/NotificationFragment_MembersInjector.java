package com.jaldavan.almedan.presentation.notification;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of NotificationFragment
 */
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  /**
   * Providers are stored unresolved; values are taken only when injectMembers runs.
   */
  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  public NotificationFragment_MembersInjector(
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider) {
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider) {
    return new NotificationFragment_MembersInjector(
        mNetworkStateProvider, mAlMedanModelProvider, mNetworkEndPointProvider);
  }

  /**
   * Each call pulls one fresh value per provider and assigns the fragment's package-visible
   * fields. mPresenter is not set here; the fragment builds it itself.
   */
  @Override
  public void injectMembers(NotificationFragment instance) {
    injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
  }

  /**
   * Static setters let a single field be assigned without an injector instance. This relies on the
   * field not being private.
   */
  public static void injectMNetworkState(
      NotificationFragment instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }

  public static void injectMAlMedanModel(
      NotificationFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkEndPoint(
      NotificationFragment instance, NetworkEndPoint mNetworkEndPoint) {
    instance.mNetworkEndPoint = mNetworkEndPoint;
  }
}
