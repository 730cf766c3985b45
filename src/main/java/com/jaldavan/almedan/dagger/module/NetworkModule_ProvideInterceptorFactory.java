/*
 * Bridges NetworkModule.provideInterceptor to Dagger's Factory type; create() only stores the
 * module, and each get() goes through the static proxy to the module.
 */
package com.jaldavan.almedan.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * Has no dependencies, and each get() asks the module for a new interceptor.
 */
public final class NetworkModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return proxyProvideInterceptor(module);
  }

  public static NetworkModule_ProvideInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideInterceptorFactory(module);
  }

  public static Interceptor proxyProvideInterceptor(NetworkModule instance) {
    // provideInterceptor returns a lambda, so this null check passes; a null result would throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
