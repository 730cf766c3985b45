/*
 * Fills the injected fields of GamesHistoryActivity from Dagger providers held since construction.
 * injectMembers first sets the fields that BaseActivity_MembersInjector handles, then the
 * activity's own presenter, model and network-state fields. The static inject methods each write
 * one field directly and can be used on their own.
 */
package com.jaldavan.almedan.presentation.history;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamesHistoryActivity_MembersInjector implements MembersInjector<GamesHistoryActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<IGamesHistoryPresenter> mPresenterProvider;

  /**
   * Stores the four providers; none is asked for a value until injectMembers runs.
   */
  public GamesHistoryActivity_MembersInjector(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IGamesHistoryPresenter> mPresenterProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GamesHistoryActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IGamesHistoryPresenter> mPresenterProvider) {
    return new GamesHistoryActivity_MembersInjector(
        mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GamesHistoryActivity instance) {
    // The base-class fields are set before the activity's own.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // The model and network-state providers are each asked again for the activity's own fields,
    // separate from the base-class ones.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMPresenter(GamesHistoryActivity instance,
      IGamesHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(GamesHistoryActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(GamesHistoryActivity instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
