/*
 * Fills a reply activity's injected fields from four providers. injectMembers first sets the
 * fields declared on the base activity, then the ones declared on the reply activity itself. The
 * static inject methods assign the fields directly, which works because those fields are
 * package-private and this class shares their package.
 */
package com.jaldavan.almedan.presentation.comment.replies;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyActivity_MembersInjector implements MembersInjector<ReplyActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  /**
   * Used only for the base activity's field; the reply activity declares no field of this type.
   */
  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<IReplyPresenter> mPresenterProvider;

  public ReplyActivity_MembersInjector(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IReplyPresenter> mPresenterProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as calling the constructor; the providers are passed through in the same order.
   */
  public static MembersInjector<ReplyActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<IReplyPresenter> mPresenterProvider) {
    return new ReplyActivity_MembersInjector(
        mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ReplyActivity instance) {
    // The model and network-state providers are each queried twice, once for the base field and
    // once for the subclass field. Whether both fields receive one instance depends on how those
    // providers are scoped.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMAlMedanModel(ReplyActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMPresenter(ReplyActivity instance, IReplyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNetworkState(
      ReplyActivity instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
