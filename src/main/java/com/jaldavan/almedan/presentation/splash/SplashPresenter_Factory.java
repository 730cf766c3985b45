/*
 * Builds SplashPresenter instances from three providers. get creates a new presenter on every
 * call, taking the context, network endpoint and model from the providers at that moment. Keeping
 * one instance per component is left to the caller, which wraps this factory in DoubleCheck.
 */
package com.jaldavan.almedan.presentation.splash;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public SplashPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public SplashPresenter get() {
    // No caching here: two get calls give two separate presenters.
    return new SplashPresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new SplashPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /** Proxies {@link SplashPresenter#SplashPresenter(Context, NetworkEndPoint, AlMedanModel)}. */
  public static SplashPresenter newSplashPresenter(
      Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    // Constructs directly from the given values, without any provider.
    return new SplashPresenter(context, networkEndPoint, alMedanModel);
  }
}
