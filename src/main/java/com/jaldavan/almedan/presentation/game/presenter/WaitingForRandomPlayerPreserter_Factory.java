/*
 * Builds WaitingForRandomPlayerPreserter objects by taking a context, model, view and network
 * endpoint from four providers and passing them to its constructor. The static helpers create the
 * factory, or build a presenter straight from ready values.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitingForRandomPlayerPreserter_Factory implements Factory<WaitingForRandomPlayerPreserter> {
  private final Provider<Context> mContextProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<IWaitingRandomPlayerView> viewProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public WaitingForRandomPlayerPreserter_Factory(Provider<Context> mContextProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<IWaitingRandomPlayerView> viewProvider,
      Provider<NetworkEndPoint> networkEndPointProvider) {
    this.mContextProvider = mContextProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.viewProvider = viewProvider;
    this.networkEndPointProvider = networkEndPointProvider;
  }

  @Override
  public WaitingForRandomPlayerPreserter get() {
    // Every call asks all four providers again and returns a new presenter, so whether two
    // presenters share a model or endpoint depends on the providers passed in.
    return new WaitingForRandomPlayerPreserter(
        mContextProvider.get(), 
        mAlMedanModelProvider.get(), 
        viewProvider.get(), 
        networkEndPointProvider.get());
  }

  public static WaitingForRandomPlayerPreserter_Factory create(
      Provider<Context> mContextProvider, Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<IWaitingRandomPlayerView> viewProvider,
      Provider<NetworkEndPoint> networkEndPointProvider) {
    return new WaitingForRandomPlayerPreserter_Factory(mContextProvider, mAlMedanModelProvider, viewProvider, networkEndPointProvider);
  }

  /**
   * Skips the providers and uses the given values as they are.
   */
  public static WaitingForRandomPlayerPreserter newWaitingForRandomPlayerPreserter(Context mContext,
      AlMedanModel mAlMedanModel, IWaitingRandomPlayerView view, NetworkEndPoint networkEndPoint) {
    return new WaitingForRandomPlayerPreserter(mContext, mAlMedanModel, view, networkEndPoint);
  }
}
