/*
 * Implements ChatComponent by wiring the context, network endpoint and model exposed by
 * AppComponent into the chat presenters, and then into OldChatActivity and
 * ConversationListFragment fields. Construction goes only through Builder, which requires an
 * AppComponent; the constructor then runs initialize once to build the provider graph. Both
 * presenter providers are wrapped in DoubleCheck, so every injection from the same component
 * instance receives the same presenter object, created on first use. Every value read from
 * AppComponent is null-checked, so a null from it fails at injection time with a
 * NullPointerException.
 */
package com.jaldavan.almedan.presentation.chat.dagger;

import android.content.Context;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.presentation.chat.conversation.ChatPresenter;
import com.jaldavan.almedan.presentation.chat.conversation.ChatPresenter_Factory;
import com.jaldavan.almedan.presentation.chat.conversation.OldChatActivity;
import com.jaldavan.almedan.presentation.chat.conversation.OldChatActivity_MembersInjector;
import com.jaldavan.almedan.presentation.chat.conversationList.ConversationListFragment;
import com.jaldavan.almedan.presentation.chat.conversationList.ConversationListFragment_MembersInjector;
import com.jaldavan.almedan.presentation.chat.conversationList.ConversationListPresenter;
import com.jaldavan.almedan.presentation.chat.conversationList.ConversationListPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatComponent implements ChatComponent {
  /**
   * Kept so member injection can read the model and network-state services directly, alongside the
   * provider wrappers built in initialize.
   */
  private final AppComponent appComponent;

  private Provider<Context> contextProvider;

  private Provider<NetworkEndPoint> networkServiceProvider;

  private Provider<AlMedanModel> modelProvider;

  private Provider<ConversationListPresenter> conversationListPresenterProvider;

  private Provider<ChatPresenter> chatPresenterProvider;

  private DaggerChatComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the three AppComponent-backed providers must be assigned before the presenter
   * factories are created, because create captures the current values of these fields.
   */
  private void initialize(final AppComponent appComponentParam) {
    this.contextProvider = new AppComponentContextProvider(appComponentParam);
    this.networkServiceProvider = new AppComponentNetworkServiceProvider(appComponentParam);
    this.modelProvider = new AppComponentModelProvider(appComponentParam);
    // DoubleCheck memoizes the first get(), so one ConversationListPresenter is shared by all
    // fragments injected through this component.
    this.conversationListPresenterProvider =
        DoubleCheck.provider(
            ConversationListPresenter_Factory.create(
                contextProvider, networkServiceProvider, modelProvider));
    this.chatPresenterProvider =
        DoubleCheck.provider(
            ChatPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
  }

  @Override
  public void inject(ConversationListFragment conversationListFragment) {
    injectConversationListFragment(conversationListFragment);
  }

  @Override
  public void inject(OldChatActivity chatActivity) {
    injectOldChatActivity(chatActivity);
  }

  /**
   * Sets the fragment's model, presenter and network-state fields; the presenter comes from the
   * memoized provider, while the other two are fetched from AppComponent on each injection.
   */
  private ConversationListFragment injectConversationListFragment(
      ConversationListFragment instance) {
    ConversationListFragment_MembersInjector.injectMAlMedanModel(
        instance,
        Preconditions.checkNotNull(
            appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    ConversationListFragment_MembersInjector.injectMPresenter(
        instance, conversationListPresenterProvider.get());
    ConversationListFragment_MembersInjector.injectMNetworkState(
        instance,
        Preconditions.checkNotNull(
            appComponent.networkStateService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the BaseActivity fields first and then the OldChatActivity fields, so the model is
   * handed to both the base-class field and the subclass field.
   */
  private OldChatActivity injectOldChatActivity(OldChatActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(
        instance,
        Preconditions.checkNotNull(
            appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(
        instance,
        Preconditions.checkNotNull(
            appComponent.networkService(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(
        instance,
        Preconditions.checkNotNull(
            appComponent.networkStateService(),
            "Cannot return null from a non-@Nullable component method"));
    OldChatActivity_MembersInjector.injectMAlMedanModel(
        instance,
        Preconditions.checkNotNull(
            appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    // The same memoized ChatPresenter goes to every activity injected by this component instance.
    OldChatActivity_MembersInjector.injectMPresenter(instance, chatPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the single required dependency; calling build without appComponent fails the builder
   * requirement check with an exception instead of producing a half-wired component.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Rejects a null AppComponent immediately instead of at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChatComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatComponent(appComponent);
    }
  }

  /**
   * Adapts AppComponent.context() to a Provider so the presenter factories can take it; the value
   * is re-read and null-checked on every get() instead of cached.
   */
  private static class AppComponentContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    AppComponentContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the network endpoint.
   */
  private static class AppComponentNetworkServiceProvider implements Provider<NetworkEndPoint> {
    private final AppComponent appComponent;

    AppComponentNetworkServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkEndPoint get() {
      return Preconditions.checkNotNull(
          appComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the model, read only when a presenter is first constructed.
   */
  private static class AppComponentModelProvider implements Provider<AlMedanModel> {
    private final AppComponent appComponent;

    AppComponentModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlMedanModel get() {
      return Preconditions.checkNotNull(
          appComponent.model(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
