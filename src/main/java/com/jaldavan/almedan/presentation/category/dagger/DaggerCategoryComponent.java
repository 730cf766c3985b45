/*
 * Builds CategoryActivity's dependencies: the Builder demands an AppComponent, initialize wraps
 * its context, network service and model getters in providers, and those feed the
 * CategoryPresenter factory. inject then writes the BaseActivity fields first and the
 * CategoryActivity fields second, pulling app-wide objects straight from AppComponent and the
 * presenter from the cached provider. Each value from AppComponent passes through checkNotNull, so
 * a null fails at injection time with a NullPointerException instead of later inside the activity.
 */
package com.jaldavan.almedan.presentation.category.dagger;

import android.content.Context;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.presentation.category.CategoryActivity;
import com.jaldavan.almedan.presentation.category.CategoryActivity_MembersInjector;
import com.jaldavan.almedan.presentation.category.CategoryPresenter;
import com.jaldavan.almedan.presentation.category.CategoryPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCategoryComponent implements CategoryComponent {
  /**
   * Wrapped in DoubleCheck, so one CategoryPresenter is built on the first get() and reused by
   * every later inject on this component.
   */
  private Provider<CategoryPresenter> categoryPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<NetworkEndPoint> networkServiceProvider;

  private Provider<AlMedanModel> modelProvider;

  /**
   * Kept for injectCategoryActivity, which reads model(), networkService() and
   * networkStateService() directly rather than through the providers.
   */
  private final AppComponent appComponent;

  private DaggerCategoryComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam) {
    this.contextProvider = new ContextProvider(appComponentParam);
    this.networkServiceProvider = new NetworkServiceProvider(appComponentParam);
    this.modelProvider = new ModelProvider(appComponentParam);
    // The three providers must be assigned before this line because the factory receives them;
    // DoubleCheck defers building the presenter until its first get().
    this.categoryPresenterProvider = DoubleCheck.provider(CategoryPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
  }

  @Override
  public void inject(CategoryActivity activity) {
    injectCategoryActivity(activity);
  }

  private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
    // BaseActivity's members are filled before CategoryActivity's own; model() and
    // networkStateService() are each requested twice, once for each set of fields.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    CategoryActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    CategoryActivity_MembersInjector.injectMPresenter(instance, categoryPresenterProvider.get());
    CategoryActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each of the three nested providers asks AppComponent again on every get() and stores nothing
   * itself.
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

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CategoryComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCategoryComponent(appComponent);
    }
  }
}
