/*
 * Builds HomePresenter instances for dependency injection. The providers are stored at
 * construction, and get() asks them for a Context, a NetworkEndPoint and an AlMedanModel to pass
 * to the presenter's constructor. newHomePresenter does the same construction for callers that
 * already hold the three dependencies.
 */
package com.jaldavan.almedan.presentation.home;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public HomePresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public HomePresenter get() {
    // This factory caches nothing: every get() constructs a new presenter from freshly requested
    // dependencies.
    return new HomePresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static HomePresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new HomePresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static HomePresenter newHomePresenter(Context context, NetworkEndPoint networkEndPoint,
      AlMedanModel alMedanModel) {
    return new HomePresenter(context, networkEndPoint, alMedanModel);
  }
}
