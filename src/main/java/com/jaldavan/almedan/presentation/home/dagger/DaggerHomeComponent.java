/*
 * Builds the home feature's object graph on top of an AppComponent and injects a HomeFragment. The
 * Builder must receive an AppComponent before build(). The constructor then runs initialize, which
 * wraps the AppComponent's context, network-service and model accessors in providers and feeds
 * them to the HomePresenter factory. Injection sets the memoized presenter on the fragment, then
 * reads the model, network state and endpoint straight from the AppComponent on every call.
 */
package com.jaldavan.almedan.presentation.home.dagger;

import android.content.Context;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.presentation.home.HomeFragment;
import com.jaldavan.almedan.presentation.home.HomeFragment_MembersInjector;
import com.jaldavan.almedan.presentation.home.HomePresenter;
import com.jaldavan.almedan.presentation.home.HomePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Kept so injectHomeFragment can read the model, network state and endpoint from it directly
   * instead of through providers.
   */
  private final AppComponent appComponent;

  private Provider<Context> contextProvider;

  private Provider<NetworkEndPoint> networkServiceProvider;

  private Provider<AlMedanModel> modelProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private DaggerHomeComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam) {
    this.contextProvider = new AppComponentContextProvider(appComponentParam);
    this.networkServiceProvider = new AppComponentNetworkServiceProvider(appComponentParam);
    this.modelProvider = new AppComponentModelProvider(appComponentParam);
    // DoubleCheck memoizes the presenter. The first get() builds it, and later calls on this
    // component instance return the same object, so every fragment injected by one component
    // shares one presenter.
    this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * The presenter is set first, then the three AppComponent values. If any of those accessors
   * returns null, checkNotNull throws a NullPointerException with the given message.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    HomeFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null component is rejected here, at the setter, not later at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeComponent build() {
      // build() throws IllegalStateException if appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(appComponent);
    }
  }

  /**
   * Adapts AppComponent.context() to a Provider. It asks the component again on every get() and
   * caches nothing at this layer.
   */
  private static class AppComponentContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    AppComponentContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for networkService(), feeding the presenter factory.
   */
  private static class AppComponentNetworkServiceProvider implements Provider<NetworkEndPoint> {
    private final AppComponent appComponent;

    AppComponentNetworkServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkEndPoint get() {
      return Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for model(). Its null check matches the one used for direct field
   * injection.
   */
  private static class AppComponentModelProvider implements Provider<AlMedanModel> {
    private final AppComponent appComponent;

    AppComponentModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlMedanModel get() {
      return Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
