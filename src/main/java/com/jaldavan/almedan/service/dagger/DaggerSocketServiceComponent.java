/*
 * Dagger component that injects SocketService: the builder takes a required AppComponent, and each
 * inject call gets the AlMedanModel from it and sets it on the service through the members
 * injector.
 */
package com.jaldavan.almedan.service.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.service.SocketService;
import com.jaldavan.almedan.service.SocketService_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the AppComponent. Each injection asks appComponent.model() again.
 */
public final class DaggerSocketServiceComponent implements SocketServiceComponent {
  private final AppComponent appComponent;

  private DaggerSocketServiceComponent(Builder builder) {
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SocketService socketService) {
    injectSocketService(socketService);
  }

  private SocketService injectSocketService(SocketService instance) {
    // A null model from the AppComponent fails here with this message instead of leaving the
    // service's field null.
    SocketService_MembersInjector.injectAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The AppComponent is mandatory. Set it before build().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SocketServiceComponent build() {
      // Calling build() without an earlier appComponent() call throws an IllegalStateException
      // naming AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocketServiceComponent(this);
    }
  }
}
