/*
 * Dagger factory for AddFollowingUserPresenter. It keeps providers for the context, endpoint and
 * model, and builds the presenter from them.
 */
package com.jaldavan.almedan.presentation.following.add.all_users;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFollowingUserPresenter_Factory implements Factory<AddFollowingUserPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public AddFollowingUserPresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public AddFollowingUserPresenter get() {
    // Every call builds a new presenter from fresh provider lookups. Any reuse of one instance
    // would have to come from the component that calls it.
    return new AddFollowingUserPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  /**
   * Static factory that wraps the three providers in a new factory.
   */
  public static AddFollowingUserPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new AddFollowingUserPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /**
   * Builds a presenter from ready-made dependencies, without going through providers.
   */
  public static AddFollowingUserPresenter newAddFollowingUserPresenter(Context context,
      NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new AddFollowingUserPresenter(context, networkEndPoint, alMedanModel);
  }
}
