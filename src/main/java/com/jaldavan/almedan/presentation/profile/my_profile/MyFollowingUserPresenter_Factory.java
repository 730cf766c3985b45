/*
 * Builds MyFollowingUserPresenter instances from three providers. get() asks each provider for a
 * value and calls the presenter's constructor, so each call yields a new presenter. create wraps
 * the providers, and newMyFollowingUserPresenter builds a presenter directly from values that are
 * already at hand.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFollowingUserPresenter_Factory implements Factory<MyFollowingUserPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public MyFollowingUserPresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  /**
   * Arguments are fetched in constructor order: context, endpoint, model.
   */
  @Override
  public MyFollowingUserPresenter get() {
    return new MyFollowingUserPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static MyFollowingUserPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new MyFollowingUserPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the three dependencies itself.
   */
  public static MyFollowingUserPresenter newMyFollowingUserPresenter(Context mContext,
      NetworkEndPoint mNetworkEndPoint, AlMedanModel mAlMedanModel) {
    return new MyFollowingUserPresenter(mContext, mNetworkEndPoint, mAlMedanModel);
  }
}
