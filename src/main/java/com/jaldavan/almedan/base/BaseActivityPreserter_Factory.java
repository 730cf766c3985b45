/*
 * Dagger factory that builds a BaseActivityPreserter from three providers. Each get call draws a
 * fresh value from each provider, in the constructor's argument order.
 */
package com.jaldavan.almedan.base;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseActivityPreserter_Factory implements Factory<BaseActivityPreserter> {
  private final Provider<Context> mContextProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<IBaseActivityView> viewProvider;

  public BaseActivityPreserter_Factory(Provider<Context> mContextProvider,
      Provider<AlMedanModel> mAlMedanModelProvider, Provider<IBaseActivityView> viewProvider) {
    this.mContextProvider = mContextProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseActivityPreserter get() {
    // Nothing is cached here, so every call returns a new presenter.
    return new BaseActivityPreserter(
        mContextProvider.get(), mAlMedanModelProvider.get(), viewProvider.get());
  }

  /**
   * Static creator used in place of the constructor; it only stores the providers and calls none
   * of them.
   */
  public static BaseActivityPreserter_Factory create(
      Provider<Context> mContextProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<IBaseActivityView> viewProvider) {
    return new BaseActivityPreserter_Factory(
        mContextProvider, mAlMedanModelProvider, viewProvider);
  }

  /** Proxies {@link BaseActivityPreserter#BaseActivityPreserter(Context, AlMedanModel, IBaseActivityView)}. */
  public static BaseActivityPreserter newBaseActivityPreserter(
      Context mContext, AlMedanModel mAlMedanModel, IBaseActivityView mView) {
    // Bypasses the providers and passes the given values straight to the constructor.
    return new BaseActivityPreserter(mContext, mAlMedanModel, mView);
  }
}
