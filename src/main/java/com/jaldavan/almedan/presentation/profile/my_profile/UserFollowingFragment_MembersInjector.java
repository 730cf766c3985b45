/*
 * Fills the three injected fields of UserFollowingFragment. The constructor or create keeps a
 * provider for the presenter, the model and the network state service, and injectMembers asks each
 * one for a value and hands it to a static helper that assigns one field. The helpers can also be
 * called one at a time with values the caller supplies. They write the fields directly, so those
 * fields cannot be private.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.presentation.following.play_with.IPlayWithFollowingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFollowingFragment_MembersInjector implements MembersInjector<UserFollowingFragment> {
  private final Provider<IPlayWithFollowingPresenter> mPresenterProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public UserFollowingFragment_MembersInjector(
      Provider<IPlayWithFollowingPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<UserFollowingFragment> create(
      Provider<IPlayWithFollowingPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new UserFollowingFragment_MembersInjector(mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(UserFollowingFragment instance) {
    // Each get() is made at injection time, so the fragment keeps whatever instances the providers
    // return at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMPresenter(UserFollowingFragment instance,
      IPlayWithFollowingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(UserFollowingFragment instance,
      AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(UserFollowingFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
