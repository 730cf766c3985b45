/*
 * Fills RegistrationActivity's injected fields from providers. injectMembers first sets the fields
 * inherited from BaseActivity through BaseActivity_MembersInjector, then the presenter, model and
 * network-state fields declared on RegistrationActivity itself. Each static inject method assigns
 * one field and can be called without an injector instance. They write the fields directly, which
 * works because those fields are package-private and in this package.
 */
package com.jaldavan.almedan.presentation.connect.registration;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  /**
   * Feeds only the BaseActivity field; RegistrationActivity declares no NetworkEndPoint field of
   * its own.
   */
  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<IRegistrationPresenter> mPresenterProvider;

  public RegistrationActivity_MembersInjector(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IRegistrationPresenter> mPresenterProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IRegistrationPresenter> mPresenterProvider) {
    return new RegistrationActivity_MembersInjector(
        mAlMedanModelProvider,
        mNetworkEndPointProvider,
        mNetworkStateProvider,
        mPresenterProvider);
  }

  /**
   * Every provider is read at injection time, so each call to injectMembers fetches its values
   * again.
   */
  @Override
  public void injectMembers(RegistrationActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // The model and network-state providers are asked again for RegistrationActivity's own fields;
    // if those bindings are unscoped, the base and subclass fields receive different instances.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMPresenter(RegistrationActivity instance, IRegistrationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(RegistrationActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(RegistrationActivity instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
