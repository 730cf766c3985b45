/*
 * Dagger member injector that sets the fragment's presenter, model and network-state fields from
 * three providers when injectMembers is called.
 */
package com.jaldavan.almedan.presentation.tournament;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentInfoFragment_MembersInjector
    implements MembersInjector<TournamentInfoFragment> {
  /**
   * Each provider is asked for a new value on every injectMembers call.
   */
  private final Provider<ITournamentInfoPresenter> mPresenterProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public TournamentInfoFragment_MembersInjector(
      Provider<ITournamentInfoPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<TournamentInfoFragment> create(
      Provider<ITournamentInfoPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new TournamentInfoFragment_MembersInjector(
        mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider);
  }

  /**
   * Fills the presenter, then the model, then the network service on the given fragment.
   */
  @Override
  public void injectMembers(TournamentInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  /**
   * The static helpers assign one field each and can be called on their own to set a single
   * dependency.
   */
  public static void injectMPresenter(TournamentInfoFragment instance,
      ITournamentInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(TournamentInfoFragment instance,
      AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(TournamentInfoFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
