/*
 * Builds PeopleChallengedPresenter instances for dependency injection. The three providers are
 * captured at construction, and each get() call asks them for a Context, a NetworkEndPoint and an
 * AlMedanModel, then passes them to the presenter constructor in that order. The static
 * newPeopleChallengedPresenter method skips providers entirely, for callers that already hold the
 * three dependencies.
 */
package com.jaldavan.almedan.presentation.history;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeopleChallengedPresenter_Factory implements Factory<PeopleChallengedPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public PeopleChallengedPresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public PeopleChallengedPresenter get() {
    // This factory caches nothing: each call asks every provider again and builds a new presenter.
    // Whether the dependencies are shared instances depends on the providers, not on this class.
    return new PeopleChallengedPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static PeopleChallengedPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new PeopleChallengedPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static PeopleChallengedPresenter newPeopleChallengedPresenter(Context context,
      NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new PeopleChallengedPresenter(context, networkEndPoint, alMedanModel);
  }
}
