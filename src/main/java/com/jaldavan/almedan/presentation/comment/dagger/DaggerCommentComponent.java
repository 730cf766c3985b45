/*
 * Implements CommentComponent by wiring values from an AppComponent into comment screens. Builder
 * demands an AppComponent, then the constructor stores it and initialize creates the providers
 * once. The context, network and model providers fetch from AppComponent on every get, while the
 * two presenter providers are memoized, so each component instance hands one CommentPresenter and
 * one ReplyPresenter to every activity it injects. Inject methods set base-class fields first,
 * then subclass fields. Each non-null check throws NullPointerException with the quoted message if
 * AppComponent returns null.
 */
package com.jaldavan.almedan.presentation.comment.dagger;

import android.content.Context;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.presentation.adapter.CommentsAdapter;
import com.jaldavan.almedan.presentation.adapter.CommentsBestAdapter;
import com.jaldavan.almedan.presentation.comment.comments.CommentPresenter;
import com.jaldavan.almedan.presentation.comment.comments.CommentPresenter_Factory;
import com.jaldavan.almedan.presentation.comment.comments.CommentsActivity;
import com.jaldavan.almedan.presentation.comment.comments.CommentsActivity_MembersInjector;
import com.jaldavan.almedan.presentation.comment.comments.CommentsBestFragment;
import com.jaldavan.almedan.presentation.comment.comments.CommentsBestFragment_MembersInjector;
import com.jaldavan.almedan.presentation.comment.comments.CommentsRecentFragment;
import com.jaldavan.almedan.presentation.comment.comments.CommentsRecentFragment_MembersInjector;
import com.jaldavan.almedan.presentation.comment.replies.ReplyActivity;
import com.jaldavan.almedan.presentation.comment.replies.ReplyActivity_MembersInjector;
import com.jaldavan.almedan.presentation.comment.replies.ReplyPresenter;
import com.jaldavan.almedan.presentation.comment.replies.ReplyPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommentComponent implements CommentComponent {
  /**
   * Delegates to appComponent.context() on every get; it only feeds the presenter factories.
   */
  private Provider<Context> contextProvider;

  /**
   * Like contextProvider, a pass-through to AppComponent with no caching of its own.
   */
  private Provider<NetworkEndPoint> networkServiceProvider;

  private Provider<AlMedanModel> modelProvider;

  private Provider<CommentPresenter> commentPresenterProvider;

  private Provider<ReplyPresenter> replyPresenterProvider;

  private DaggerCommentComponent(AppComponent appComponentParam) {
    // Stored for the inject helpers, which read the model and services from it directly rather
    // than through the providers.
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam) {
    this.contextProvider = new ContextProvider(appComponentParam);
    this.networkServiceProvider = new NetworkServiceProvider(appComponentParam);
    this.modelProvider = new ModelProvider(appComponentParam);
    // DoubleCheck makes the first get build a CommentPresenter through its factory and every later
    // get return that same object, for the life of this component.
    this.commentPresenterProvider = DoubleCheck.provider(CommentPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    // Same caching for ReplyPresenter, which takes the same three providers as CommentPresenter.
    this.replyPresenterProvider = DoubleCheck.provider(ReplyPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
  }

  @Override
  public void inject(CommentsActivity object) {
    injectCommentsActivity(object);
  }

  /**
   * No fields are set here; the call returns without touching the adapter.
   */
  @Override
  public void inject(CommentsAdapter object) {
  }

  @Override
  public void inject(CommentsBestFragment object) {
    injectCommentsBestFragment(object);
  }

  @Override
  public void inject(CommentsRecentFragment object) {
    injectCommentsRecentFragment(object);
  }

  @Override
  public void inject(CommentsBestAdapter object) {
  }

  @Override
  public void inject(ReplyActivity object) {
    injectReplyActivity(object);
  }

  /**
   * Fills the BaseActivity fields first and then those of CommentsActivity; the model is written
   * to both a base field and a subclass field, each read afresh from appComponent.
   */
  private CommentsActivity injectCommentsActivity(CommentsActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    // Every CommentsActivity injected by this component gets the same presenter instance.
    CommentsActivity_MembersInjector.injectMPresenter(instance, commentPresenterProvider.get());
    CommentsActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    CommentsActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses appComponent.model() directly instead of modelProvider; the outcome matches, since
   * ModelProvider calls the same method.
   */
  private CommentsBestFragment injectCommentsBestFragment(CommentsBestFragment instance) {
    CommentsBestFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CommentsRecentFragment injectCommentsRecentFragment(CommentsRecentFragment instance) {
    CommentsRecentFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same order as for CommentsActivity: base fields first, then model, presenter and network state
   * on ReplyActivity.
   */
  private ReplyActivity injectReplyActivity(ReplyActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    ReplyActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    ReplyActivity_MembersInjector.injectMPresenter(instance, replyPresenterProvider.get());
    ReplyActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the one required dependency; build can only succeed after appComponent has been set.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, at the call site.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CommentComponent build() {
      // If appComponent was never called, this throws IllegalStateException naming AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCommentComponent(appComponent);
    }
  }

  /**
   * Adapts AppComponent.context() to a Provider, calling through on each get without caching.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.networkService(); as with the others, no value is cached here.
   */
  private static class NetworkServiceProvider implements Provider<NetworkEndPoint> {
    private final AppComponent appComponent;

    NetworkServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkEndPoint get() {
      return Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.model(); it supplies the presenter factories, while field injection above
   * calls appComponent.model() directly.
   */
  private static class ModelProvider implements Provider<AlMedanModel> {
    private final AppComponent appComponent;

    ModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlMedanModel get() {
      return Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
