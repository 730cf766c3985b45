/*
 * Dagger factory that builds SearchingTapPresenter from four providers. create stores the
 * providers. get pulls one instance from each provider and passes them in constructor order.
 * newSearchingTapPresenter builds a presenter directly from instances that are already available.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.memoryCash.MemoryCacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchingTapPresenter_Factory implements Factory<SearchingTapPresenter> {
  /**
   * Providers are only stored here; they are first read when get runs, not when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  private final Provider<MemoryCacheManager> memoryCachManagerProvider;

  public SearchingTapPresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider,
      Provider<MemoryCacheManager> memoryCachManagerProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
    this.memoryCachManagerProvider = memoryCachManagerProvider;
  }

  @Override
  public SearchingTapPresenter get() {
    // Each call reads every provider again and constructs a new presenter object.
    return newSearchingTapPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get(), memoryCachManagerProvider.get());
  }

  public static SearchingTapPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider,
      Provider<MemoryCacheManager> memoryCachManagerProvider) {
    return new SearchingTapPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider, memoryCachManagerProvider);
  }

  /**
   * The argument order must match the presenter constructor: context, endpoint, model, then cache
   * manager.
   */
  public static SearchingTapPresenter newSearchingTapPresenter(Context context,
      NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel,
      MemoryCacheManager memoryCachManager) {
    return new SearchingTapPresenter(context, networkEndPoint, alMedanModel, memoryCachManager);
  }
}
