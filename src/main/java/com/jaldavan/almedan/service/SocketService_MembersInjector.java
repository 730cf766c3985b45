/*
 * Sets SocketService's alMedanModel field from a Provider and calls the provider's get on every
 * injectMembers call. The static injectAlMedanModel does the assignment directly, which is why the
 * service field must not be private.
 */
package com.jaldavan.almedan.service;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast",
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantVisibilityModifier"
})
public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<AlMedanModel> alMedanModelProvider;

  public SocketService_MembersInjector(Provider<AlMedanModel> alMedanModelProvider) {
    this.alMedanModelProvider = alMedanModelProvider;
  }

  public static MembersInjector<SocketService> create(Provider<AlMedanModel> alMedanModelProvider) {
    return new SocketService_MembersInjector(alMedanModelProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    injectAlMedanModel(instance, alMedanModelProvider.get());
  }

  public static void injectAlMedanModel(SocketService instance, AlMedanModel alMedanModel) {
    instance.alMedanModel = alMedanModel;
  }
}
