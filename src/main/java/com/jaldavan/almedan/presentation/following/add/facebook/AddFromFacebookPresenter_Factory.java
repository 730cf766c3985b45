/*
 * Dagger factory for AddFromFacebookPresenter. It holds providers for the constructor's three
 * arguments and builds a presenter from them each time get() is called. The static create method
 * wraps providers into a factory, while newAddFromFacebookPresenter builds a presenter directly
 * from values already in hand.
 */
package com.jaldavan.almedan.presentation.following.add.facebook;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFromFacebookPresenter_Factory implements Factory<AddFromFacebookPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public AddFromFacebookPresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public AddFromFacebookPresenter get() {
    // Calls the providers in constructor-argument order; each get() returns a new presenter
    // instance.
    return new AddFromFacebookPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static AddFromFacebookPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new AddFromFacebookPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /**
   * Skips the providers for callers that already hold the context, endpoint and model.
   */
  public static AddFromFacebookPresenter newAddFromFacebookPresenter(Context context,
      NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new AddFromFacebookPresenter(context, networkEndPoint, alMedanModel);
  }
}
