/*
 * Fills AchievementFragment's three @Inject fields from providers. The constructor or create
 * stores one provider per field, and injectMembers asks each provider for a value and assigns it
 * through the static helpers. The helpers write the fields directly, so those fields must stay
 * non-private and in this package.
 */
package com.jaldavan.almedan.presentation.achievement;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementFragment_MembersInjector implements MembersInjector<AchievementFragment> {
  private final Provider<IAchievementsPresenter> mPresenterProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public AchievementFragment_MembersInjector(Provider<IAchievementsPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<AchievementFragment> create(
      Provider<IAchievementsPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new AchievementFragment_MembersInjector(
        mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(AchievementFragment instance) {
    // get is called on every injection, so whether instances are shared depends on how each
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  /**
   * The static setters let a single field be assigned without building an injector.
   */
  public static void injectMPresenter(
      AchievementFragment instance, IAchievementsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(
      AchievementFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(
      AchievementFragment instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
