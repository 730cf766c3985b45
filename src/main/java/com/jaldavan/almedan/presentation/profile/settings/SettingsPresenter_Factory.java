/*
 * Dagger factory for SettingsPresenter that keeps providers for the context, the network endpoint
 * and the AlMedanModel rather than the values themselves. create() wraps providers in a new
 * factory, while newSettingsPresenter() skips providers and builds a presenter straight from
 * values the caller already has.
 */
package com.jaldavan.almedan.presentation.profile.settings;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SettingsPresenter from the three providers on every get(); sharing comes from the
 * DoubleCheck wrapper in DaggerConnectComponent.
 */
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public SettingsPresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The providers are read at call time, so their own scoping decides whether two presenters
    // share arguments; the argument order must match the SettingsPresenter constructor.
    return new SettingsPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new SettingsPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static SettingsPresenter newSettingsPresenter(Context context,
      NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new SettingsPresenter(context, networkEndPoint, alMedanModel);
  }
}
