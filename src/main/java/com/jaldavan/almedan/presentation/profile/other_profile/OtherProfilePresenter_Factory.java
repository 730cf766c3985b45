/*
 * Supplies OtherProfilePresenter instances through Dagger's Factory interface: each get() pulls
 * the Context, NetworkEndPoint and AlMedanModel from their providers and builds a new presenter.
 * Reuse of a single instance therefore comes from the scoping around this factory, not from the
 * factory itself. create wraps the three providers, and newOtherProfilePresenter builds a
 * presenter directly from ready values.
 */
package com.jaldavan.almedan.presentation.profile.other_profile;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherProfilePresenter_Factory implements Factory<OtherProfilePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public OtherProfilePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  /**
   * The providers are queried on every call, so each presenter gets whatever those providers
   * return at that moment.
   */
  @Override
  public OtherProfilePresenter get() {
    return new OtherProfilePresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static OtherProfilePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new OtherProfilePresenter_Factory(
        contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static OtherProfilePresenter newOtherProfilePresenter(
      Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new OtherProfilePresenter(context, networkEndPoint, alMedanModel);
  }
}
