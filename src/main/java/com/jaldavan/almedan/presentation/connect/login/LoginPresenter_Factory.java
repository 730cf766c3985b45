/*
 * Supplies LoginPresenter instances to Dagger. It holds a provider for each of the three
 * constructor arguments and asks each provider again whenever a presenter is requested.
 */
package com.jaldavan.almedan.presentation.connect.login;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public LoginPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public LoginPresenter get() {
    // Every call builds a new presenter with freshly requested arguments.
    return new LoginPresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  /**
   * Only wraps the providers; nothing is created until get() is called.
   */
  public static LoginPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new LoginPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /**
   * Builds a presenter straight from the given values, without any provider.
   */
  public static LoginPresenter newLoginPresenter(
      Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new LoginPresenter(context, networkEndPoint, alMedanModel);
  }
}
