/*
 * Fills OldChatActivity's injected fields from five Providers, calling get() on each once per
 * injectMembers call. Two fields are declared in BaseActivity and are set through
 * BaseActivity_MembersInjector's static methods. The activity's own fields are set through the two
 * static inject methods here.
 */
package com.jaldavan.almedan.presentation.chat.conversation;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of OldChatActivity. The BaseActivity fields are set first, then the
 * activity's own presenter and model.
 */
public final class OldChatActivity_MembersInjector implements MembersInjector<OldChatActivity> {
  /**
   * The first three providers feed fields declared in BaseActivity.
   */
  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<IChatPresenter> mPresenterProvider;

  /**
   * A second AlMedanModel provider, for the subclass's own field. Whether both fields get the same
   * object depends on how the provider is scoped.
   */
  private final Provider<AlMedanModel> mAlMedanModelProvider2;

  public OldChatActivity_MembersInjector(Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<AlMedanModel> mAlMedanModelProvider, Provider<IChatPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider2) {
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider2 = mAlMedanModelProvider2;
  }

  /**
   * Factory that does the same as calling the constructor.
   */
  public static MembersInjector<OldChatActivity> create(
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider,
      Provider<AlMedanModel> mAlMedanModelProvider, Provider<IChatPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider2) {
    return new OldChatActivity_MembersInjector(mNetworkEndPointProvider, mNetworkStateProvider, mAlMedanModelProvider, mPresenterProvider, mAlMedanModelProvider2);
  }

  @Override
  public void injectMembers(OldChatActivity instance) {
    // Providers are asked at injection time, so an unscoped binding builds a fresh object for each
    // activity instance.
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // Set last. BaseActivity's field of the same name keeps the value from the first AlMedanModel
    // provider.
    injectMAlMedanModel(instance, mAlMedanModelProvider2.get());
  }

  /**
   * Static so one field can be injected on its own. Because it assigns the field directly,
   * mPresenter must be visible from this package.
   */
  public static void injectMPresenter(OldChatActivity instance, IChatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Sets the activity's own field, which hides BaseActivity's field of the same name.
   */
  public static void injectMAlMedanModel(OldChatActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
