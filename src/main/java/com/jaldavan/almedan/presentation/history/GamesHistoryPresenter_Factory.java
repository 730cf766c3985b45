/*
 * Builds GamesHistoryPresenter instances for Dagger from a context, a network endpoint and the app
 * model, each taken from its own provider. get asks all three providers each time and returns a
 * new presenter. create wraps the providers, and newGamesHistoryPresenter builds a presenter from
 * values passed in directly.
 */
package com.jaldavan.almedan.presentation.history;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamesHistoryPresenter_Factory implements Factory<GamesHistoryPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public GamesHistoryPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public GamesHistoryPresenter get() {
    return new GamesHistoryPresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static GamesHistoryPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new GamesHistoryPresenter_Factory(
        contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static GamesHistoryPresenter newGamesHistoryPresenter(
      Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new GamesHistoryPresenter(context, networkEndPoint, alMedanModel);
  }
}
