/*
 * Supplies AccountCreationPresenter instances to Dagger: get() takes a Context, a NetworkEndPoint
 * and an AlMedanModel from the three providers and passes them, in that order, to the presenter's
 * constructor. create wraps the providers in a factory, and newAccountCreationPresenter builds a
 * presenter straight from values.
 */
package com.jaldavan.almedan.presentation.connect.account_creation;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCreationPresenter_Factory implements Factory<AccountCreationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public AccountCreationPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public AccountCreationPresenter get() {
    return new AccountCreationPresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static AccountCreationPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new AccountCreationPresenter_Factory(
        contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static AccountCreationPresenter newAccountCreationPresenter(
      Context pContext, NetworkEndPoint pNetworkEndPoint, AlMedanModel pAlMedanModel) {
    return new AccountCreationPresenter(pContext, pNetworkEndPoint, pAlMedanModel);
  }
}
