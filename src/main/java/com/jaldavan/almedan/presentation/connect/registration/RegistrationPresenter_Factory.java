/*
 * Dagger Factory that builds a RegistrationPresenter from three providers, asking each provider
 * for its Context, NetworkEndPoint or AlMedanModel on every get(). Keeping one instance per
 * component is left to the component that uses this factory, not done here.
 * newRegistrationPresenter builds a presenter directly from explicit arguments without any
 * providers.
 */
package com.jaldavan.almedan.presentation.connect.registration;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public RegistrationPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Each call makes a new presenter; the providers are asked only now, not when the factory is
    // created.
    return new RegistrationPresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static RegistrationPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new RegistrationPresenter_Factory(
        contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /** Proxies {@link RegistrationPresenter#RegistrationPresenter(Context,NetworkEndPoint,AlMedanModel)}. */
  public static RegistrationPresenter newRegistrationPresenter(
      Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new RegistrationPresenter(context, networkEndPoint, alMedanModel);
  }
}
