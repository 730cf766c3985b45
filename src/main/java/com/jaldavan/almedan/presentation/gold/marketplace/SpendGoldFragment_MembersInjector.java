/*
 * Fills the fragment's three injected fields from providers: network state service, model and
 * presenter.
 */
package com.jaldavan.almedan.presentation.gold.marketplace;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpendGoldFragment_MembersInjector implements MembersInjector<SpendGoldFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them afresh; whether
   * that yields a shared instance depends on their bindings.
   */
  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<ISpendGoldPresenter> mPresenterProvider;

  public SpendGoldFragment_MembersInjector(
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<ISpendGoldPresenter> mPresenterProvider) {
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static counterpart of the constructor.
   */
  public static MembersInjector<SpendGoldFragment> create(
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<ISpendGoldPresenter> mPresenterProvider) {
    return new SpendGoldFragment_MembersInjector(
        mNetworkStateProvider, mAlMedanModelProvider, mPresenterProvider);
  }

  /**
   * Reads each provider once and assigns the fields in a fixed order: network state, model,
   * presenter. The fragment's inject call must run before any of these fields is read.
   */
  @Override
  public void injectMembers(SpendGoldFragment instance) {
    injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The static setters assign a single field without the providers; they write package-private
   * fields, so this class must share the fragment's package.
   */
  public static void injectMNetworkState(
      SpendGoldFragment instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }

  public static void injectMAlMedanModel(
      SpendGoldFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMPresenter(
      SpendGoldFragment instance, ISpendGoldPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
