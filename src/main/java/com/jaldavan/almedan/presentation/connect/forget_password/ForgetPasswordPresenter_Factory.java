/*
 * Dagger factory that builds a new ForgetPasswordPresenter each time get is called. It pulls the
 * context, network endpoint and model from their providers in constructor order, and get itself
 * does no caching. The static newForgetPasswordPresenter builds a presenter from ready values
 * without providers, and create wraps the three providers in a factory.
 */
package com.jaldavan.almedan.presentation.connect.forget_password;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {

  public ForgetPasswordPresenter_Factory(Provider<Context> contextProvider,Provider<NetworkEndPoint> networkEndPointProvider,Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {

    return new ForgetPasswordPresenter(

        contextProvider.get(),

        networkEndPointProvider.get(),

        alMedanModelProvider.get()

    );
  }

  /**
   * Skips the providers entirely; callers supply already-built dependencies.
   */
  public static ForgetPasswordPresenter newForgetPasswordPresenter(Context context,NetworkEndPoint networkService,AlMedanModel alMedanModel) {
    return new ForgetPasswordPresenter(context,networkService,alMedanModel);
  }

  private final Provider<Context> contextProvider;
  private final Provider<NetworkEndPoint> networkEndPointProvider;
  private final Provider<AlMedanModel> alMedanModelProvider;

  public static ForgetPasswordPresenter_Factory create(Provider<Context> contextProvider,Provider<NetworkEndPoint> networkEndPointProvider,Provider<AlMedanModel> alMedanModelProvider) {
    return new ForgetPasswordPresenter_Factory(contextProvider,networkEndPointProvider,alMedanModelProvider);
  }
}
