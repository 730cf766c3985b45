/*
 * Dagger members injector for AddFollowingUserFragment. It holds one provider per @Inject field,
 * and injectMembers takes an instance from each and assigns it straight to the field. That direct
 * assignment works only because the fields are package-visible and this class sits in the same
 * package.
 */
package com.jaldavan.almedan.presentation.following.add.all_users;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFollowingUserFragment_MembersInjector implements MembersInjector<AddFollowingUserFragment> {
  private final Provider<IAddFollowingUserPresenter> mPresenterProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public AddFollowingUserFragment_MembersInjector(
      Provider<IAddFollowingUserPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  /**
   * Static factory that wraps the three providers in a new injector.
   */
  public static MembersInjector<AddFollowingUserFragment> create(
      Provider<IAddFollowingUserPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new AddFollowingUserFragment_MembersInjector(mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider);
  }

  /**
   * Fills the presenter, then the model, then the network service. Each get() may yield a new or
   * shared instance, depending on the provider.
   */
  @Override
  public void injectMembers(AddFollowingUserFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  /**
   * Each static helper sets one field, so a single dependency can be assigned without the others.
   */
  public static void injectMPresenter(AddFollowingUserFragment instance,
      IAddFollowingUserPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(AddFollowingUserFragment instance,
      AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(AddFollowingUserFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
