/*
 * Fills the activity's injected fields from Dagger providers. injectMembers first sets the fields
 * that BaseActivity declares, then the activity's own presenter, model and network-state fields.
 * The static inject methods write the package-private fields directly, and create is a plain
 * factory over the constructor.
 */
package com.jaldavan.almedan.presentation.history;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleChallengedActivity_MembersInjector
    implements MembersInjector<PeopleChallengedActivity> {
  /**
   * There is one provider per injected dependency; get() is called only when injectMembers runs.
   */
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<IPeopleChallengeedPresenter> mPresenterProvider;

  public PeopleChallengedActivity_MembersInjector(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IPeopleChallengeedPresenter> mPresenterProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PeopleChallengedActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IPeopleChallengeedPresenter> mPresenterProvider) {
    return new PeopleChallengedActivity_MembersInjector(
        mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PeopleChallengedActivity instance) {
    // The base-class fields are set first. The model and the network state are then fetched again
    // for the activity's own fields of the same names, so those two providers are called twice per
    // injection.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMPresenter(
      PeopleChallengedActivity instance, IPeopleChallengeedPresenter mPresenter) {
    // These are direct field writes, which is why the activity's injected fields are not private.
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(
      PeopleChallengedActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(
      PeopleChallengedActivity instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
