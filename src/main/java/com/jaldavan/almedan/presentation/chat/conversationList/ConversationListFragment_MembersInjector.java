/*
 * Fills the three injected fields of ConversationListFragment from providers. injectMembers asks
 * each provider for one value and assigns it straight to the fragment's package-visible field, in
 * the order presenter, model, then network service. The static inject methods each set a single
 * field and can be called on their own. create is a factory equivalent to the constructor.
 */
package com.jaldavan.almedan.presentation.chat.conversationList;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of ConversationListFragment.
 */
public final class ConversationListFragment_MembersInjector implements MembersInjector<ConversationListFragment> {
  private final Provider<IConversationListPresenter> mPresenterProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public ConversationListFragment_MembersInjector(
      Provider<IConversationListPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<ConversationListFragment> create(
      Provider<IConversationListPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new ConversationListFragment_MembersInjector(
        mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider);
  }

  /**
   * Each call takes fresh values from the providers, so whether instances are shared depends on
   * how each provider is scoped.
   */
  @Override
  public void injectMembers(ConversationListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMPresenter(
      ConversationListFragment instance, IConversationListPresenter mPresenter) {
    // Direct assignment works only because the fragment's fields are not private and share this
    // package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(
      ConversationListFragment instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(
      ConversationListFragment instance, NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
