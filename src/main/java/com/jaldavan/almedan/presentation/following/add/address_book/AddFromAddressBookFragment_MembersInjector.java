/*
 * Fills the three injected fields of AddFromAddressBookFragment. injectMembers takes one value
 * from each provider and assigns it to the fragment's package-visible field, in the order
 * presenter, model, then network service. The static inject methods each set one field and can be
 * used separately. create builds the same object as the constructor.
 */
package com.jaldavan.almedan.presentation.following.add.address_book;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFromAddressBookFragment_MembersInjector implements MembersInjector<AddFromAddressBookFragment> {
  private final Provider<IAddFromAddressBookPresenter> mPresenterProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public AddFromAddressBookFragment_MembersInjector(
      Provider<IAddFromAddressBookPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<AddFromAddressBookFragment> create(
      Provider<IAddFromAddressBookPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new AddFromAddressBookFragment_MembersInjector(mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(AddFromAddressBookFragment instance) {
    // Fresh provider calls on every injection, so whether instances are shared depends on the
    // providers' scopes.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMPresenter(AddFromAddressBookFragment instance,
      IAddFromAddressBookPresenter mPresenter) {
    // Works only because the fragment's fields are not private and this class shares its package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(AddFromAddressBookFragment instance,
      AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(AddFromAddressBookFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
