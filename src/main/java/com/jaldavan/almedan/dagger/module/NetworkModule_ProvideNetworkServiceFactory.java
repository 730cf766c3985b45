/*
 * Dagger factory for NetworkEndPoint. It takes a Retrofit instance from its provider, hands it to
 * NetworkModule.provideNetworkService, and throws if the module returns null.
 */
package com.jaldavan.almedan.dagger.module;

import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNetworkServiceFactory implements Factory<NetworkEndPoint> {
  private final NetworkModule module;

  /**
   * The Retrofit instance is held as a Provider so it is only built when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNetworkServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkEndPoint get() {
    // Retrofit is fetched on each get(), so if that provider is unscoped, each NetworkEndPoint
    // comes from a fresh Retrofit instance.
    return proxyProvideNetworkService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideNetworkServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNetworkServiceFactory(module, retrofitProvider);
  }

  public static NetworkEndPoint proxyProvideNetworkService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideNetworkService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
