/*
 * Builds presenters from providers of context, network endpoint and model.
 */
package com.jaldavan.almedan.presentation.gold.marketplace;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpendGoldPresenter_Factory implements Factory<SpendGoldPresenter> {
  /**
   * Providers are stored rather than values, so each get call reads them anew.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public SpendGoldPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  /**
   * Every call constructs a new presenter; any sharing of one instance depends on how the
   * component wraps this factory.
   */
  @Override
  public SpendGoldPresenter get() {
    return new SpendGoldPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static SpendGoldPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new SpendGoldPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /**
   * Constructs a presenter directly from ready values, bypassing the providers.
   */
  public static SpendGoldPresenter newSpendGoldPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new SpendGoldPresenter(context, networkEndPoint, alMedanModel);
  }
}
