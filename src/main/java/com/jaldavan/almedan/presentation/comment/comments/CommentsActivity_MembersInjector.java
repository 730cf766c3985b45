/*
 * Fills the @Inject fields of a CommentsActivity from Dagger providers. injectMembers first sets
 * the three fields declared in BaseActivity through that class's injector, then sets the
 * activity's own mPresenter, mAlMedanModel and mNetworkState, calling a provider once for each
 * assignment.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsActivity_MembersInjector implements MembersInjector<CommentsActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  /**
   * Used only for the BaseActivity field; CommentsActivity itself declares no NetworkEndPoint
   * field.
   */
  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<ICommentPresenter> mPresenterProvider;

  public CommentsActivity_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<ICommentPresenter> mPresenterProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentsActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<ICommentPresenter> mPresenterProvider) {
    return new CommentsActivity_MembersInjector(
        mAlMedanModelProvider,
        mNetworkEndPointProvider,
        mNetworkStateProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentsActivity instance) {
    // Each get() may return a new object unless the binding is scoped, so the base and subclass
    // fields for the model and network service hold the same object only when those bindings are
    // scoped.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  /**
   * These static setters write the fields directly, which is why the matching fields in
   * CommentsActivity can't be private.
   */
  public static void injectMPresenter(CommentsActivity instance, ICommentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(CommentsActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(CommentsActivity instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
