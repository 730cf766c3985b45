/*
 * Creates ChatPresenter instances from three providers. get() asks each provider for a value on
 * every call and builds a new presenter, keeping no instance itself, so any sharing depends on how
 * the component wraps this factory. newChatPresenter builds one directly from ready values without
 * providers.
 */
package com.jaldavan.almedan.presentation.chat.conversation;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public ChatPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public ChatPresenter get() {
    return new ChatPresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static ChatPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    // Only stores the providers; none of them is called until get().
    return new ChatPresenter_Factory(
        contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static ChatPresenter newChatPresenter(
      Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new ChatPresenter(context, networkEndPoint, alMedanModel);
  }
}
