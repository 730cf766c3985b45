/*
 * Fills the three @Inject fields of MyProfileFragment from providers. injectMembers fetches one
 * value per provider, in model, presenter, network-state order. It passes each value to a static
 * setter that writes the fragment's field directly, and each setter can also be called alone to
 * set a single field.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  /**
   * Each provider is asked once per injectMembers call, so the fragment gets whatever its provider
   * returns at that moment.
   */
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<IMyProfilePresenter> mPresenterProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public MyProfileFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<IMyProfilePresenter> mPresenterProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  /**
   * Takes the same arguments as the constructor and returns the injector typed as MembersInjector.
   */
  public static MembersInjector<MyProfileFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider, Provider<IMyProfilePresenter> mPresenterProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new MyProfileFragment_MembersInjector(mAlMedanModelProvider, mPresenterProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMAlMedanModel(MyProfileFragment instance,
      AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  /**
   * Assigns without any check, so a null presenter leaves the field null.
   */
  public static void injectMPresenter(MyProfileFragment instance,
      IMyProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNetworkState(MyProfileFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
