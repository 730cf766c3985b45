/*
 * Bridges NetworkModule.provideRetrofit to Dagger's Factory type, taking the OkHttpClient from a
 * provider at each get() rather than at construction.
 */
package com.jaldavan.almedan.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds a Retrofit on the client from clientProvider. Nothing is cached here.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Asked anew on each get(); provideHttpClient is unscoped, so each Retrofit gets its own client
   * and interceptor.
   */
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The base address is read from AppUtil.Server.currentMasterServer during this call, so a
    // later switch affects only Retrofits built afterwards.
    return proxyProvideRetrofit(module, clientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
