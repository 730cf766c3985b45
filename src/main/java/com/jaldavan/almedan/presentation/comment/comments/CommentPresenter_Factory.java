/*
 * Builds CommentPresenter instances for dependency injection from providers of the context,
 * network endpoint and model, reading each provider once per get() call.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public CommentPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  /**
   * Creates a new presenter on every call; sharing one instance per scope is left to whatever
   * provider wraps this factory.
   */
  @Override
  public CommentPresenter get() {
    return new CommentPresenter(
        contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  /**
   * Static entry point that wires the factory from existing providers without caching any values.
   */
  public static CommentPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new CommentPresenter_Factory(
        contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  /**
   * Constructs directly from already-resolved dependencies, skipping the providers.
   */
  public static CommentPresenter newCommentPresenter(
      Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new CommentPresenter(context, networkEndPoint, alMedanModel);
  }
}
