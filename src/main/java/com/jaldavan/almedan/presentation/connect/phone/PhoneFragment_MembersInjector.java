/*
 * Puts an IPhonePresenter into PhoneFragment's package-visible mPresenter field, taking the value
 * from a provider each time a fragment is injected.
 */
package com.jaldavan.almedan.presentation.connect.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneFragment_MembersInjector implements MembersInjector<PhoneFragment> {
  private final Provider<IPhonePresenter> mPresenterProvider;

  public PhoneFragment_MembersInjector(Provider<IPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneFragment> create(
      Provider<IPhonePresenter> mPresenterProvider) {
    return new PhoneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is why mPresenter in PhoneFragment cannot be private.
   */
  public static void injectMPresenter(PhoneFragment instance, IPhonePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
