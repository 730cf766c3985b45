/*
 * Implements SplashComponent by taking every shared dependency from an AppComponent. The Builder
 * requires that AppComponent before build. initialize wraps the context, network service and model
 * in providers that read the AppComponent on each get, and wraps the presenter factory so the
 * presenter is created once per component. inject then fills SplashActivity's fields, base-class
 * fields first, with each value from AppComponent null-checked.
 */
package com.jaldavan.almedan.presentation.splash.dagger;

import android.content.Context;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.presentation.splash.SplashActivity;
import com.jaldavan.almedan.presentation.splash.SplashActivity_MembersInjector;
import com.jaldavan.almedan.presentation.splash.SplashPresenter;
import com.jaldavan.almedan.presentation.splash.SplashPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<Context> contextProvider;

  /**
   * Backed by AppComponent.networkService(); the field name follows that method, not the
   * NetworkEndPoint type.
   */
  private Provider<NetworkEndPoint> networkServiceProvider;

  private Provider<AlMedanModel> modelProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private final AppComponent appComponent;

  private DaggerSplashComponent(Builder builder) {

    // Kept for injectSplashActivity; initialize reads the same AppComponent through the builder.
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.contextProvider = new ContextProvider(builder.appComponent);

    this.networkServiceProvider = new NetworkServiceProvider(builder.appComponent);

    this.modelProvider = new ModelProvider(builder.appComponent);

    // DoubleCheck builds the presenter on the first get and returns that same object afterwards,
    // so every activity injected by one component shares one presenter, matching @SplashScope.
    this.splashPresenterProvider =
        DoubleCheck.provider(
            SplashPresenter_Factory.create(
                contextProvider, networkServiceProvider, modelProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The base-class injector runs first, then SplashActivity's own. The model and network state
    // are requested again for the subclass's fields, each time from AppComponent.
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
    SplashActivity_MembersInjector.injectMAlMedanModel(
        instance,
        Preconditions.checkNotNull(
            appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    // The presenter comes from the memoized provider, not from a new factory call.
    SplashActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    SplashActivity_MembersInjector.injectMNetworkState(
        instance,
        Preconditions.checkNotNull(
            appComponent.networkStateService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here, at the time it is set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SplashComponent build() {
      // Throws if appComponent was never set, so a component never exists without its dependency.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(this);
    }
  }

  /**
   * Defers to AppComponent on each get instead of caching, and rejects a null result.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkServiceProvider implements Provider<NetworkEndPoint> {
    private final AppComponent appComponent;

    NetworkServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkEndPoint get() {
      return Preconditions.checkNotNull(
          appComponent.networkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ModelProvider implements Provider<AlMedanModel> {
    private final AppComponent appComponent;

    ModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlMedanModel get() {
      return Preconditions.checkNotNull(
          appComponent.model(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
