/*
 * Fills OtherProfileActivity's injected fields from four providers. It first sets the three fields
 * that BaseActivity declares, through that class's injector helpers, and then sets this activity's
 * own network-state and presenter fields. The same network-state provider feeds both the base
 * field and the activity's field.
 */
package com.jaldavan.almedan.presentation.profile.other_profile;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherProfileActivity_MembersInjector implements MembersInjector<OtherProfileActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<IOtherProfilePresenter> mPresenterProvider;

  public OtherProfileActivity_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IOtherProfilePresenter> mPresenterProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<OtherProfileActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IOtherProfilePresenter> mPresenterProvider) {
    return new OtherProfileActivity_MembersInjector(
        mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider, mPresenterProvider);
  }

  /**
   * Base-class fields are set before the activity's own fields; every value comes from a fresh
   * get() call on its provider.
   */
  @Override
  public void injectMembers(OtherProfileActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    // The network-state provider is asked a second time for the activity's own field, so whether
    // both fields share one object depends on how that provider is scoped.
    injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which works because this class is in the same
   * package as the activity.
   */
  public static void injectMNetworkState(
      OtherProfileActivity instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }

  public static void injectMPresenter(
      OtherProfileActivity instance, IOtherProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
