/*
 * Dagger member injector for LoginFragment that fills the mPresenter and mNetworkState fields from
 * their providers. Each injectMembers call fetches fresh values from both providers, presenter
 * first, and assigns them through the static injectors. Those injectors can also be called
 * directly with ready instances. Both fields must be visible to this package for the direct
 * assignments to work.
 */
package com.jaldavan.almedan.presentation.connect.login;

import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {

  public LoginFragment_MembersInjector(Provider<ILoginPresenter> mPresenterProvider,Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<ILoginPresenter> mPresenterProvider,Provider<NetworkStateService> mNetworkStateProvider) {
    return new LoginFragment_MembersInjector(mPresenterProvider,mNetworkStateProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {

    injectMPresenter(

        instance,

        mPresenterProvider.get());

    injectMNetworkState(

        instance,

        mNetworkStateProvider.get());
  }


  public static void injectMPresenter(LoginFragment instance,ILoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNetworkState(LoginFragment instance,NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }


  private final Provider<ILoginPresenter> mPresenterProvider;
  private final Provider<NetworkStateService> mNetworkStateProvider;
}
