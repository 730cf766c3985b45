/*
 * Dagger factory for the OkHttpClient. It pulls an Interceptor from its provider and passes it to
 * NetworkModule.provideHttpClient, then rejects a null result. The client it produces is the input
 * that NetworkModule_ProvideWebSocketFactory takes through its own provider.
 */
package com.jaldavan.almedan.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The Interceptor is resolved lazily through a Provider rather than held directly.
   */
  private final Provider<Interceptor> interceptorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is requested on every get() call, so whether one Interceptor instance is
    // reused depends on how that provider is scoped.
    return proxyProvideHttpClient(module, interceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient proxyProvideHttpClient(NetworkModule instance,
      Interceptor interceptor) {
    return Preconditions.checkNotNull(
        instance.provideHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
