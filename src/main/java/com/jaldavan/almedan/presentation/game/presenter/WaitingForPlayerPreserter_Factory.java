/*
 * Supplies WaitingForPlayerPreserter instances through Dagger's Factory interface. It keeps one
 * Provider per constructor argument. Each get call asks each provider for a value and passes the
 * values to the constructor in the order context, model, view.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitingForPlayerPreserter_Factory
    implements Factory<WaitingForPlayerPreserter> {
  private final Provider<Context> mContextProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<IWaitingForPlayerView> viewProvider;

  public WaitingForPlayerPreserter_Factory(
      Provider<Context> mContextProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<IWaitingForPlayerView> viewProvider) {
    this.mContextProvider = mContextProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitingForPlayerPreserter get() {
    // A new presenter is built on every call to get, with fresh values from the three providers.
    return new WaitingForPlayerPreserter(
        mContextProvider.get(), mAlMedanModelProvider.get(), viewProvider.get());
  }

  /**
   * Static helper that wraps the three providers in a new factory.
   */
  public static WaitingForPlayerPreserter_Factory create(
      Provider<Context> mContextProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<IWaitingForPlayerView> viewProvider) {
    return new WaitingForPlayerPreserter_Factory(
        mContextProvider, mAlMedanModelProvider, viewProvider);
  }

  /**
   * Builds a presenter directly from ready values and bypasses the providers.
   */
  public static WaitingForPlayerPreserter newWaitingForPlayerPreserter(
      Context mContext, AlMedanModel alMedanModel, IWaitingForPlayerView mView) {
    return new WaitingForPlayerPreserter(mContext, alMedanModel, mView);
  }
}
