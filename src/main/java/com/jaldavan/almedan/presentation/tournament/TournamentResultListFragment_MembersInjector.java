/*
 * Fills the three @Inject fields of TournamentResultListFragment from providers. injectMembers
 * takes one value from each provider per call and assigns it through the static inject methods,
 * which can also set a single field directly. The fields are package-private in the fragment, so
 * this class can assign them from the same package.
 */
package com.jaldavan.almedan.presentation.tournament;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentResultListFragment_MembersInjector implements MembersInjector<TournamentResultListFragment> {
  private final Provider<ITournamentResultsPresenter> mPresenterProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public TournamentResultListFragment_MembersInjector(
      Provider<ITournamentResultsPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  /**
   * Wraps the three providers without calling them; values are fetched only when injectMembers
   * runs.
   */
  public static MembersInjector<TournamentResultListFragment> create(
      Provider<ITournamentResultsPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new TournamentResultListFragment_MembersInjector(
        mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(TournamentResultListFragment instance) {
    // Each call asks every provider again; whether the same instance comes back depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  /**
   * Assigns the field directly, bypassing the provider, for callers that already hold a presenter.
   */
  public static void injectMPresenter(
      TournamentResultListFragment instance, ITournamentResultsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(
      TournamentResultListFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(
      TournamentResultListFragment instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
