/*
 * Dagger factory for WebSocketEcho. It obtains an OkHttpClient from its provider, passes it to
 * NetworkModule.provideWebSocket, and throws if the module returns null. This links the HTTP
 * client chain to the socket object.
 */
package com.jaldavan.almedan.dagger.module;

import com.jaldavan.almedan.data.network.WebSocketEcho;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideWebSocketFactory implements Factory<WebSocketEcho> {
  private final NetworkModule module;

  /**
   * Provider of the client built by NetworkModule_ProvideHttpClientFactory or whatever binding the
   * component wires in.
   */
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideWebSocketFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public WebSocketEcho get() {
    // The client is requested on each get(); sharing one OkHttpClient across sockets depends on
    // that provider's scope.
    return proxyProvideWebSocket(module, clientProvider.get());
  }

  public static NetworkModule_ProvideWebSocketFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideWebSocketFactory(module, clientProvider);
  }

  public static WebSocketEcho proxyProvideWebSocket(NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideWebSocket(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
