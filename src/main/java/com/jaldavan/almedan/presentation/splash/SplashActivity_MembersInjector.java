/*
 * Assigns SplashActivity's injected fields from four providers. injectMembers first sets the three
 * BaseActivity fields through BaseActivity_MembersInjector, then the activity's own model,
 * presenter and network-state fields. The model and network-state providers are each called twice,
 * so an unscoped provider would give the base and subclass fields separate instances. The static
 * inject methods each set one field, so callers can inject a field without a provider.
 */
package com.jaldavan.almedan.presentation.splash;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  /**
   * Read only for the BaseActivity endpoint field; SplashActivity declares no field of its own for
   * it.
   */
  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<ISplashPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<ISplashPresenter> mPresenterProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor; it stores the providers and calls none of them.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<ISplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(
        mAlMedanModelProvider,
        mNetworkEndPointProvider,
        mNetworkStateProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The superclass fields are set before the subclass fields.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  /**
   * These write package-private fields directly, so this class must stay in SplashActivity's
   * package.
   */
  public static void injectMAlMedanModel(SplashActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMPresenter(SplashActivity instance, ISplashPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNetworkState(SplashActivity instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
