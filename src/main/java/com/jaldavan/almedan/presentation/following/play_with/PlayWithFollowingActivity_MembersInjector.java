/*
 * Fills PlayWithFollowingActivity's injected fields from providers. injectMembers first sets the
 * three fields declared on BaseActivity, then the activity's own presenter, model and
 * network-state fields. The model and network-state providers are each asked twice, once for the
 * base field and once for the activity's field, and each field gets whatever its call returns. The
 * static inject methods each assign one field directly and work without an instance of this class.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayWithFollowingActivity_MembersInjector implements MembersInjector<PlayWithFollowingActivity> {
  /**
   * Each provider supplies one dependency type. NetworkEndPoint goes only to the BaseActivity
   * field, because the activity declares no field of that type.
   */
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<IPlayWithFollowingPresenter> mPresenterProvider;

  public PlayWithFollowingActivity_MembersInjector(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IPlayWithFollowingPresenter> mPresenterProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayWithFollowingActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IPlayWithFollowingPresenter> mPresenterProvider) {
    return new PlayWithFollowingActivity_MembersInjector(
        mAlMedanModelProvider,
        mNetworkEndPointProvider,
        mNetworkStateProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayWithFollowingActivity instance) {
    // Base-class fields are set first; the three calls after this group fill the fields that
    // PlayWithFollowingActivity declares itself.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  /**
   * Direct assignment relies on the field not being private; mPresenter has package access in the
   * activity.
   */
  public static void injectMPresenter(PlayWithFollowingActivity instance, IPlayWithFollowingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(PlayWithFollowingActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(PlayWithFollowingActivity instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
