/*
 * Builds AchievementsPresenter instances for the dependency graph. The factory holds one provider
 * per constructor argument, and each call to get pulls fresh values from them and creates a new
 * presenter. Any sharing under @ConnectScope must therefore come from whatever holds this factory.
 * newAchievementsPresenter builds a presenter directly from given arguments.
 */
package com.jaldavan.almedan.presentation.achievement;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsPresenter_Factory implements Factory<AchievementsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public AchievementsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public AchievementsPresenter get() {
    // The arguments are passed in constructor order: context, endpoint, then model.
    return new AchievementsPresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  /**
   * create only wraps the constructor and does no other work.
   */
  public static AchievementsPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new AchievementsPresenter_Factory(
        contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /** Proxies {@link AchievementsPresenter#AchievementsPresenter(Context,NetworkEndPoint,AlMedanModel)}. */
  public static AchievementsPresenter newAchievementsPresenter(
      Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new AchievementsPresenter(context, networkEndPoint, alMedanModel);
  }
}
