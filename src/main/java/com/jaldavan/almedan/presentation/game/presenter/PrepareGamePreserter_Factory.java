/*
 * Dagger factory that builds PrepareGamePreserter from four providers, passed in the constructor's
 * order: context, model, view, endpoint. get() asks every provider again and constructs a new
 * presenter on each call; this class does no caching.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepareGamePreserter_Factory implements Factory<PrepareGamePreserter> {
  private final Provider<Context> mContextProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<IGamePreparingView> viewProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  public PrepareGamePreserter_Factory(
      Provider<Context> mContextProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<IGamePreparingView> viewProvider,
      Provider<NetworkEndPoint> networkEndPointProvider) {
    this.mContextProvider = mContextProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.viewProvider = viewProvider;
    this.networkEndPointProvider = networkEndPointProvider;
  }

  @Override
  public PrepareGamePreserter get() {
    return new PrepareGamePreserter(
        mContextProvider.get(),
        mAlMedanModelProvider.get(),
        viewProvider.get(),
        networkEndPointProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get() is called.
   */
  public static PrepareGamePreserter_Factory create(
      Provider<Context> mContextProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<IGamePreparingView> viewProvider,
      Provider<NetworkEndPoint> networkEndPointProvider) {
    return new PrepareGamePreserter_Factory(
        mContextProvider, mAlMedanModelProvider, viewProvider, networkEndPointProvider);
  }

  /**
   * Builds a presenter straight from ready values, without going through the providers.
   */
  public static PrepareGamePreserter newPrepareGamePreserter(
      Context mContext,
      AlMedanModel mAlMedanModel,
      IGamePreparingView mView,
      NetworkEndPoint mNetworkEndPoint) {
    return new PrepareGamePreserter(mContext, mAlMedanModel, mView, mNetworkEndPoint);
  }
}
