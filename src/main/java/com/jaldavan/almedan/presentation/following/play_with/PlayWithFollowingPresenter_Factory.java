/*
 * Dagger factory for PlayWithFollowingPresenter: it holds one provider per constructor argument
 * and, on each get, asks every provider for a value and builds a new presenter from them. create
 * wraps given providers, and newPlayWithFollowingPresenter builds a presenter straight from
 * instances with no providers.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayWithFollowingPresenter_Factory implements Factory<PlayWithFollowingPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public PlayWithFollowingPresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public PlayWithFollowingPresenter get() {
    // Each call builds a new instance; the providers are asked in constructor order: context,
    // endpoint, model.
    return new PlayWithFollowingPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static PlayWithFollowingPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new PlayWithFollowingPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static PlayWithFollowingPresenter newPlayWithFollowingPresenter(Context context,
      NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new PlayWithFollowingPresenter(context, networkEndPoint, alMedanModel);
  }
}
