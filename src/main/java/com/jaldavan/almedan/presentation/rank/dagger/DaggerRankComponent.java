/*
 * Builds the dependency graph for the three ranking fragments from a parent AppComponent.
 * Builder.build checks that an AppComponent was given and passes it to the constructor, which
 * wires providers for context, network endpoint and model that read from it. Each inject method
 * then fills a fragment's model, presenter and network-state fields. The presenter provider is
 * wrapped in DoubleCheck, so all fragments injected through one component instance share the same
 * Top100Presenter. Model and network state are read from AppComponent again on every injection.
 */
package com.jaldavan.almedan.presentation.rank.dagger;

import android.content.Context;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.presentation.rank.Top100CountryFragment;
import com.jaldavan.almedan.presentation.rank.Top100CountryFragment_MembersInjector;
import com.jaldavan.almedan.presentation.rank.Top100GlobalFragment;
import com.jaldavan.almedan.presentation.rank.Top100GlobalFragment_MembersInjector;
import com.jaldavan.almedan.presentation.rank.Top100Presenter;
import com.jaldavan.almedan.presentation.rank.Top100Presenter_Factory;
import com.jaldavan.almedan.presentation.rank.Top100WeeklyFragment;
import com.jaldavan.almedan.presentation.rank.Top100WeeklyFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "deprecation",
    "unchecked"
})
public final class DaggerRankComponent implements RankComponent {
  // Parent graph; the fragment injectors call model() and networkStateService() on it directly
  // rather than going through the provider fields.
  private final AppComponent appComponent;

  private Provider<Context> contextProvider;

  private Provider<NetworkEndPoint> networkServiceProvider;

  private Provider<AlMedanModel> modelProvider;

  // Memoised by DoubleCheck: the first get() builds the presenter and later calls return that same
  // object for as long as this component lives.
  private Provider<Top100Presenter> top100PresenterProvider;

  // Only Builder.build calls this, and only after checking that appComponentParam is non-null.
  private DaggerRankComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: the three source providers must be assigned before
  // Top100Presenter_Factory.create receives them, otherwise the factory would hold null providers.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam) {
    this.contextProvider = new ContextProvider(appComponentParam);
    this.networkServiceProvider = new NetworkServiceProvider(appComponentParam);
    this.modelProvider = new AlMedanModelProvider(appComponentParam);
    this.top100PresenterProvider = DoubleCheck.provider(Top100Presenter_Factory
        .create(contextProvider, networkServiceProvider, modelProvider));
  }

  @Override
  public void inject(Top100CountryFragment fragment) {
    injectTop100CountryFragment(fragment);
  }

  @Override
  public void inject(Top100GlobalFragment fragment) {
    injectTop100GlobalFragment(fragment);
  }

  @Override
  public void inject(Top100WeeklyFragment fragment) {
    injectTop100WeeklyFragment(fragment);
  }

  private Top100CountryFragment injectTop100CountryFragment(
      Top100CountryFragment instance) {
    // A null from appComponent.model() throws NullPointerException with this message instead of
    // leaving a null field in the fragment.
    Top100CountryFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    // With three fragments injected through one component, all three receive the same presenter
    // object from the memoised provider.
    Top100CountryFragment_MembersInjector.injectMPresenter(instance, top100PresenterProvider.get());
    Top100CountryFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private Top100GlobalFragment injectTop100GlobalFragment(
      Top100GlobalFragment instance) {
    Top100GlobalFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    Top100GlobalFragment_MembersInjector.injectMPresenter(instance, top100PresenterProvider.get());
    Top100GlobalFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private Top100WeeklyFragment injectTop100WeeklyFragment(
      Top100WeeklyFragment instance) {
    Top100WeeklyFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    Top100WeeklyFragment_MembersInjector.injectMPresenter(instance, top100PresenterProvider.get());
    Top100WeeklyFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once, so build() can only fail when this setter was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RankComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRankComponent(appComponent);
    }
  }

  // Each get() asks AppComponent again without caching and throws on a null result; the same
  // pattern is used by NetworkServiceProvider and ContextProvider.
  private static class AlMedanModelProvider implements Provider<AlMedanModel> {
    private final AppComponent appComponent;

    AlMedanModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlMedanModel get() {
      return Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method");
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
}
