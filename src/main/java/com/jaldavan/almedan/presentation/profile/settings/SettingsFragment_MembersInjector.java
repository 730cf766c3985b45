/*
 * Fills SettingsFragment's four injected fields from their providers. injectMembers asks each
 * provider for a value and writes it straight into the matching package-visible field, in the
 * order model, presenter, endpoint, network state. Each static inject method sets one field on its
 * own, and create builds the injector from the same four providers. The presenter written here is
 * replaced inside onCreateView, so only the other three values are used as injected.
 */
package com.jaldavan.almedan.presentation.profile.settings;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<ISettingsPresenter> mPresenterProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  /**
   * Providers must be passed in this order, model, presenter, endpoint, network state; create
   * forwards them unchanged.
   */
  public SettingsFragment_MembersInjector(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<ISettingsPresenter> mPresenterProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<ISettingsPresenter> mPresenterProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new SettingsFragment_MembersInjector(
        mAlMedanModelProvider,
        mPresenterProvider,
        mNetworkEndPointProvider,
        mNetworkStateProvider);
  }

  /**
   * get() is called on each provider per injection, so whether fragments share instances depends
   * on each provider's scope.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMAlMedanModel(
      SettingsFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMPresenter(
      SettingsFragment instance, ISettingsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNetworkEndPoint(
      SettingsFragment instance, NetworkEndPoint mNetworkEndPoint) {
    instance.mNetworkEndPoint = mNetworkEndPoint;
  }

  public static void injectMNetworkState(
      SettingsFragment instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
