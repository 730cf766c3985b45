/*
 * Builds the gold-screen injector from an AppComponent. Three small provider classes forward
 * context, network service and model requests to AppComponent. They feed a SpendGoldPresenter
 * provider that caches its result. The inject methods write fields into the activity and its two
 * fragments, mostly by calling AppComponent directly and null-checking each result. A Builder must
 * be given the AppComponent before build().
 */
package com.jaldavan.almedan.presentation.gold.dagger;

import android.content.Context;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.presentation.gold.GoldActivity;
import com.jaldavan.almedan.presentation.gold.GoldActivity_MembersInjector;
import com.jaldavan.almedan.presentation.gold.marketplace.SpendGoldFragment;
import com.jaldavan.almedan.presentation.gold.marketplace.SpendGoldFragment_MembersInjector;
import com.jaldavan.almedan.presentation.gold.marketplace.SpendGoldPresenter;
import com.jaldavan.almedan.presentation.gold.marketplace.SpendGoldPresenter_Factory;
import com.jaldavan.almedan.presentation.gold.store.BuyGoldFragment;
import com.jaldavan.almedan.presentation.gold.store.BuyGoldFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoldComponent implements GoldComponent {
  private Provider<Context> contextProvider;

  private Provider<NetworkEndPoint> networkServiceProvider;

  private Provider<AlMedanModel> modelProvider;

  private Provider<SpendGoldPresenter> spendGoldPresenterProvider;

  private final AppComponent appComponent;

  /**
   * Reachable only through Builder.build(), which has already checked appComponentParam.
   */
  private DaggerGoldComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component instance, so all injections through this component share these
   * providers.
   */
  private void initialize(final AppComponent appComponentParam) {
    this.contextProvider = new com_jaldavan_almedan_dagger_component_AppComponent_context(appComponentParam);
    this.networkServiceProvider = new com_jaldavan_almedan_dagger_component_AppComponent_networkService(appComponentParam);
    this.modelProvider = new com_jaldavan_almedan_dagger_component_AppComponent_model(appComponentParam);
    // The three providers must already be assigned here. DoubleCheck makes one SpendGoldPresenter
    // per component, so every SpendGoldFragment injected by the same component gets the same
    // presenter.
    this.spendGoldPresenterProvider = DoubleCheck.provider(SpendGoldPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
  }

  @Override
  public void inject(SpendGoldFragment spendGoldFragment) {
    injectSpendGoldFragment(spendGoldFragment);
  }

  @Override
  public void inject(BuyGoldFragment buyGoldFragment) {
    injectBuyGoldFragment(buyGoldFragment);
  }

  @Override
  public void inject(GoldActivity goldActivity) {
    injectGoldActivity(goldActivity);
  }

  private SpendGoldFragment injectSpendGoldFragment(SpendGoldFragment instance) {
    // A null from any AppComponent method raises an exception with this message instead of storing
    // null in the field.
    SpendGoldFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    SpendGoldFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    SpendGoldFragment_MembersInjector.injectMPresenter(instance, spendGoldPresenterProvider.get());
    return instance;
  }

  /**
   * BuyGoldFragment gets network state, model and endpoint, but no presenter.
   */
  private BuyGoldFragment injectBuyGoldFragment(BuyGoldFragment instance) {
    BuyGoldFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    BuyGoldFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BuyGoldFragment_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GoldActivity injectGoldActivity(GoldActivity instance) {
    // Fills the BaseActivity fields first, then the GoldActivity model field. Each calls
    // appComponent.model() separately.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    GoldActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects a null AppComponent here, when it is passed in, instead of at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GoldComponent build() {
      // Fails if appComponent(...) was never called, since every provider depends on it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGoldComponent(appComponent);
    }
  }

  /**
   * These forwarders do no caching: every get() calls the AppComponent method again.
   */
  private static class com_jaldavan_almedan_dagger_component_AppComponent_context implements Provider<Context> {
    private final AppComponent appComponent;

    com_jaldavan_almedan_dagger_component_AppComponent_context(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jaldavan_almedan_dagger_component_AppComponent_networkService implements Provider<NetworkEndPoint> {
    private final AppComponent appComponent;

    com_jaldavan_almedan_dagger_component_AppComponent_networkService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkEndPoint get() {
      return Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jaldavan_almedan_dagger_component_AppComponent_model implements Provider<AlMedanModel> {
    private final AppComponent appComponent;

    com_jaldavan_almedan_dagger_component_AppComponent_model(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlMedanModel get() {
      return Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
