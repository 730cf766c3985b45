/*
 * Supplies MyProfilePresenter instances to the dependency graph. The factory holds one provider
 * each for the Context, the NetworkEndPoint and the AlMedanModel, and get() asks all three for a
 * value and passes them to the presenter constructor. create builds such a factory from providers,
 * and newMyProfilePresenter builds a presenter straight from values the caller has already
 * resolved.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfilePresenter_Factory implements Factory<MyProfilePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public MyProfilePresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public MyProfilePresenter get() {
    // The providers are queried on each call, so every get() builds a new presenter; whether the
    // three dependencies are shared depends on how the providers are scoped.
    return new MyProfilePresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static MyProfilePresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new MyProfilePresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static MyProfilePresenter newMyProfilePresenter(Context context,
      NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new MyProfilePresenter(context, networkEndPoint, alMedanModel);
  }
}
