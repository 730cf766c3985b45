/*
 * Builds PhonePresenter instances for dependency injection. get() pulls a Context, NetworkEndPoint
 * and AlMedanModel from the three providers and constructs a new presenter on every call, and
 * newPhonePresenter does the same from values passed in directly. create is a static way to build
 * the factory from the same providers.
 */
package com.jaldavan.almedan.presentation.connect.phone;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhonePresenter_Factory implements Factory<PhonePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public PhonePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  /**
   * Nothing is cached here, so each call returns a different presenter.
   */
  @Override
  public PhonePresenter get() {
    return new PhonePresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static PhonePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new PhonePresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static PhonePresenter newPhonePresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new PhonePresenter(context, networkEndPoint, alMedanModel);
  }
}
