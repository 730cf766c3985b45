/*
 * Fills the three @Inject fields of MyFollowingUserFragment from providers. injectMembers asks
 * each provider for one value, in presenter, model, network-state order. It hands each value to
 * the matching static setter, which writes the fragment's package-visible field directly.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowingUserFragment_MembersInjector implements MembersInjector<MyFollowingUserFragment> {
  /**
   * Each provider is asked once per injectMembers call, so a fragment gets whatever instance its
   * provider returns at that moment.
   */
  private final Provider<IMyFollowingUserPresenter> mPresenterProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public MyFollowingUserFragment_MembersInjector(
      Provider<IMyFollowingUserPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor.
   */
  public static MembersInjector<MyFollowingUserFragment> create(
      Provider<IMyFollowingUserPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new MyFollowingUserFragment_MembersInjector(mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(MyFollowingUserFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  /**
   * Each setter assigns one field without any check; a null argument leaves that field null.
   */
  public static void injectMPresenter(MyFollowingUserFragment instance,
      IMyFollowingUserPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(MyFollowingUserFragment instance,
      AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(MyFollowingUserFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
