/*
 * Fills TournamentActivity's injected fields from Dagger providers. injectMembers sets
 * BaseActivity's model, endpoint and network-state fields first, then the activity's own
 * presenter, model and network-state fields. Each field takes a separate get() call, so whether
 * the base and subclass fields hold the same object depends on how each provider is bound.
 */
package com.jaldavan.almedan.presentation.tournament;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentActivity_MembersInjector
    implements MembersInjector<TournamentActivity> {
  /**
   * The model provider is read twice per injection, once for BaseActivity and once for
   * TournamentActivity.
   */
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  /**
   * The endpoint is injected only through BaseActivity; TournamentActivity gets no field of its
   * own from it.
   */
  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<ITournamentPresenter> mPresenterProvider;

  public TournamentActivity_MembersInjector(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<ITournamentPresenter> mPresenterProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory for the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<TournamentActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<ITournamentPresenter> mPresenterProvider) {
    return new TournamentActivity_MembersInjector(
        mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TournamentActivity instance) {
    // BaseActivity's fields are set before the subclass's, so both levels hold values once
    // injectMembers returns.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMPresenter(TournamentActivity instance, ITournamentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(TournamentActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(
      TournamentActivity instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
