/*
 * Sets the three @Inject fields of Top100WeeklyFragment from providers that the injector holds.
 * injectMembers asks each provider for a value and hands it to a static setter, which assigns the
 * field directly; that direct assignment is why those fields cannot be private. Each setter can
 * also be called on its own to set one field.
 */
package com.jaldavan.almedan.presentation.rank;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Top100WeeklyFragment_MembersInjector implements MembersInjector<Top100WeeklyFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<ITop100Presenter> mPresenterProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public Top100WeeklyFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<ITop100Presenter> mPresenterProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<Top100WeeklyFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<ITop100Presenter> mPresenterProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new Top100WeeklyFragment_MembersInjector(mAlMedanModelProvider, mPresenterProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(Top100WeeklyFragment instance) {
    // Sets the model, then the presenter, then the network-state service; each assignment stands
    // alone, so the order does not change the result.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMAlMedanModel(Top100WeeklyFragment instance,
      AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMPresenter(Top100WeeklyFragment instance,
      ITop100Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNetworkState(Top100WeeklyFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
