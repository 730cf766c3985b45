/*
 * Builds ConversationListPresenter instances for dependency injection from three providers for the
 * context, network endpoint and model. get() pulls a value from each provider on every call and
 * passes them to the presenter constructor, so any caching depends on how the caller wraps this
 * factory.
 */
package com.jaldavan.almedan.presentation.chat.conversationList;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListPresenter_Factory implements Factory<ConversationListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public ConversationListPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  /**
   * Each call constructs a new presenter; DaggerChatComponent wraps this factory in DoubleCheck,
   * so there it runs at most once per component.
   */
  @Override
  public ConversationListPresenter get() {
    return new ConversationListPresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static ConversationListPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new ConversationListPresenter_Factory(
        contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /**
   * Skips the providers for callers that already hold the three dependencies.
   */
  public static ConversationListPresenter newConversationListPresenter(
      Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new ConversationListPresenter(context, networkEndPoint, alMedanModel);
  }
}
