/*
 * Fills the three @Inject fields of AccountCreationFragment from Dagger providers. injectMembers
 * gets a fresh value from each provider on every call and assigns it straight to the field. This
 * works because the fields are package-visible and this class is in the same package. The static
 * inject methods set one field at a time for callers that already hold the value.
 */
package com.jaldavan.almedan.presentation.connect.account_creation;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCreationFragment_MembersInjector implements MembersInjector<AccountCreationFragment> {
  private final Provider<IAccountCreationPresenter> mPresenterProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public AccountCreationFragment_MembersInjector(
      Provider<IAccountCreationPresenter> mPresenterProvider,
      Provider<AlMedanModel> alMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.alMedanModelProvider = alMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<AccountCreationFragment> create(
      Provider<IAccountCreationPresenter> mPresenterProvider,
      Provider<AlMedanModel> alMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new AccountCreationFragment_MembersInjector(
        mPresenterProvider, alMedanModelProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(AccountCreationFragment instance) {
    // Fields are set in the order presenter, model, network state. The fragment does not use any
    // of them until injection returns, so the order has no effect.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAlMedanModel(instance, alMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMPresenter(
      AccountCreationFragment instance, IAccountCreationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAlMedanModel(
      AccountCreationFragment instance, AlMedanModel alMedanModel) {
    instance.alMedanModel = alMedanModel;
  }

  public static void injectMNetworkState(
      AccountCreationFragment instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
