/*
 * Dagger factory for NetworkStateService. It has no dependencies besides the module: get() calls
 * provideNetworkState through the static proxy, which throws on a null result.
 */
package com.jaldavan.almedan.dagger.module;

import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkStateFactory implements Factory<NetworkStateService> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkStateFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkStateService get() {
    return proxyProvideNetworkState(module);
  }

  public static NetworkModule_ProvideNetworkStateFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkStateFactory(module);
  }

  /**
   * Static form lets a caller that already holds the module get the service without building a
   * factory; it enforces the same null check.
   */
  public static NetworkStateService proxyProvideNetworkState(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNetworkState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
