/*
 * Builds ManageProfilePresenter instances for Dagger from three providers, one for each
 * constructor argument. get() asks every provider for a fresh value on each call and passes them
 * to the constructor. create wraps given providers in a new factory. newManageProfilePresenter
 * builds a presenter directly from ready values, skipping the providers.
 */
package com.jaldavan.almedan.presentation.profile.manage_profile;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageProfilePresenter_Factory implements Factory<ManageProfilePresenter> {
  /**
   * The providers are stored, not resolved, so their values are read only when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public ManageProfilePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  /**
   * Every call builds a new presenter; keeping one instance per scope is left to whatever holds
   * this factory.
   */
  @Override
  public ManageProfilePresenter get() {
    return new ManageProfilePresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static ManageProfilePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new ManageProfilePresenter_Factory(
        contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without creating any
   * Provider.
   */
  public static ManageProfilePresenter newManageProfilePresenter(
      Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new ManageProfilePresenter(context, networkEndPoint, alMedanModel);
  }
}
