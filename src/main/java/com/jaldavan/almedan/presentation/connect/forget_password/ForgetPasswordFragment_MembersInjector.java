/*
 * Dagger member injector that fills ForgetPasswordFragment's mPresenter field from a provider. On
 * each call, injectMembers asks the provider for an instance and assigns it through the static
 * injectMPresenter. The field must be visible to this package for the direct assignment to
 * compile.
 */
package com.jaldavan.almedan.presentation.connect.forget_password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordFragment_MembersInjector implements MembersInjector<ForgetPasswordFragment> {

  public ForgetPasswordFragment_MembersInjector(Provider<IForgetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordFragment> create(Provider<IForgetPasswordPresenter> mPresenterProvider) {
    return new ForgetPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordFragment instance) {

    injectMPresenter(

        instance,

        mPresenterProvider.get());
  }


  public static void injectMPresenter(ForgetPasswordFragment instance,IForgetPasswordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }


  private final Provider<IForgetPasswordPresenter> mPresenterProvider;
}
