/*
 * Builds Top100Presenter instances for Dagger. The factory holds one Provider per constructor
 * argument, and each get() call asks every provider for a value and passes the three values to the
 * static newTop100Presenter, which calls the presenter's constructor.
 */
package com.jaldavan.almedan.presentation.rank;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Top100Presenter_Factory implements Factory<Top100Presenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public Top100Presenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public Top100Presenter get() {
    return newTop100Presenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public static Top100Presenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new Top100Presenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /**
   * Lets a caller that already holds the context, endpoint and model build the presenter without
   * going through any provider.
   */
  public static Top100Presenter newTop100Presenter(Context context,
      NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new Top100Presenter(context, networkEndPoint, alMedanModel);
  }
}
