/*
 * Builds reply presenters from providers of a context, a network endpoint and the shared model. On
 * every call, get draws a fresh value from each provider and constructs a new presenter;
 * newReplyPresenter does the same from values already in hand.
 */
package com.jaldavan.almedan.presentation.comment.replies;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyPresenter_Factory implements Factory<ReplyPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public ReplyPresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public ReplyPresenter get() {
    // Provider order matches the constructor: context, endpoint, model.
    return newReplyPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ReplyPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new ReplyPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static ReplyPresenter newReplyPresenter(Context context, NetworkEndPoint networkEndPoint,
      AlMedanModel alMedanModel) {
    return new ReplyPresenter(context, networkEndPoint, alMedanModel);
  }
}
