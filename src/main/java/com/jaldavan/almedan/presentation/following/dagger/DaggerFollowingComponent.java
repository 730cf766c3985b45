/*
 * Supplies the following-related screens with their presenters and with app-wide services taken
 * from an AppComponent. A caller must go through Builder, which requires an AppComponent; the
 * constructor stores it and runs initialize to build all providers before any inject call can
 * happen. Three adapter providers ask the AppComponent again on every get. The five presenter
 * providers are wrapped in DoubleCheck, so each presenter is created once per component instance
 * and then shared by every screen injected through that instance. Each public inject overload
 * delegates to a private helper that sets the presenter, model and network-state fields, and a
 * null from the AppComponent throws a NullPointerException.
 */
package com.jaldavan.almedan.presentation.following.dagger;

import android.content.Context;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.presentation.following.add.address_book.AddFromAddressBookFragment;
import com.jaldavan.almedan.presentation.following.add.address_book.AddFromAddressBookFragment_MembersInjector;
import com.jaldavan.almedan.presentation.following.add.address_book.AddFromAddressBookPresenter;
import com.jaldavan.almedan.presentation.following.add.address_book.AddFromAddressBookPresenter_Factory;
import com.jaldavan.almedan.presentation.following.add.all_users.AddFollowingUserFragment;
import com.jaldavan.almedan.presentation.following.add.all_users.AddFollowingUserFragment_MembersInjector;
import com.jaldavan.almedan.presentation.following.add.all_users.AddFollowingUserPresenter;
import com.jaldavan.almedan.presentation.following.add.all_users.AddFollowingUserPresenter_Factory;
import com.jaldavan.almedan.presentation.following.add.facebook.AddFromFacebookFragment;
import com.jaldavan.almedan.presentation.following.add.facebook.AddFromFacebookFragment_MembersInjector;
import com.jaldavan.almedan.presentation.following.add.facebook.AddFromFacebookPresenter;
import com.jaldavan.almedan.presentation.following.add.facebook.AddFromFacebookPresenter_Factory;
import com.jaldavan.almedan.presentation.following.play_with.PlayWithFollowingActivity;
import com.jaldavan.almedan.presentation.following.play_with.PlayWithFollowingActivity_MembersInjector;
import com.jaldavan.almedan.presentation.following.play_with.PlayWithFollowingPresenter;
import com.jaldavan.almedan.presentation.following.play_with.PlayWithFollowingPresenter_Factory;
import com.jaldavan.almedan.presentation.profile.my_profile.MyFollowingUserFragment;
import com.jaldavan.almedan.presentation.profile.my_profile.MyFollowingUserFragment_MembersInjector;
import com.jaldavan.almedan.presentation.profile.my_profile.MyFollowingUserPresenter;
import com.jaldavan.almedan.presentation.profile.my_profile.MyFollowingUserPresenter_Factory;
import com.jaldavan.almedan.presentation.profile.my_profile.UserFollowingFragment;
import com.jaldavan.almedan.presentation.profile.my_profile.UserFollowingFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFollowingComponent implements FollowingComponent {
  /**
   * The three adapter providers hold no value themselves: each get calls the matching AppComponent
   * method anew.
   */
  private Provider<Context> contextProvider;

  private Provider<NetworkEndPoint> networkServiceProvider;

  private Provider<AlMedanModel> modelProvider;

  /**
   * The presenter providers are memoizing; the first get builds the presenter from the three
   * adapters and later gets return that same object.
   */
  private Provider<AddFollowingUserPresenter> addFollowingUserPresenterProvider;

  private Provider<AddFromAddressBookPresenter> addFromAddressBookPresenterProvider;

  private Provider<AddFromFacebookPresenter> addFromFacebookPresenterProvider;

  private Provider<PlayWithFollowingPresenter> playWithFollowingPresenterProvider;

  private Provider<MyFollowingUserPresenter> myFollowingUserPresenterProvider;

  /**
   * Kept for the direct lookups in the inject helpers (model, networkStateService,
   * networkService), which bypass the adapter providers.
   */
  private final AppComponent appComponent;

  /**
   * Only reachable through Builder.build, which has already rejected a missing AppComponent; every
   * provider field stays null until initialize returns.
   */
  private DaggerFollowingComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapters must be assigned first because each presenter factory captures them when it is
   * created; reversing the order would hand the factories null providers.
   */
  private void initialize(final AppComponent appComponentParam) {
    this.contextProvider = new ContextProvider(appComponentParam);
    this.networkServiceProvider = new NetworkServiceProvider(appComponentParam);
    this.modelProvider = new ModelProvider(appComponentParam);
    // DoubleCheck.provider uses double-checked locking, so concurrent first calls still yield a
    // single presenter instance for this component.
    this.addFollowingUserPresenterProvider = DoubleCheck.provider(AddFollowingUserPresenter_Factory
        .create(contextProvider, networkServiceProvider, modelProvider));
    this.addFromAddressBookPresenterProvider = DoubleCheck.provider(AddFromAddressBookPresenter_Factory
        .create(contextProvider, networkServiceProvider, modelProvider));
    this.addFromFacebookPresenterProvider = DoubleCheck.provider(AddFromFacebookPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.playWithFollowingPresenterProvider = DoubleCheck.provider(PlayWithFollowingPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.myFollowingUserPresenterProvider = DoubleCheck.provider(MyFollowingUserPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
  }

  @Override
  public void inject(AddFollowingUserFragment addFollowingUserFragment) {
    injectAddFollowingUserFragment(addFollowingUserFragment);
  }

  @Override
  public void inject(AddFromAddressBookFragment addFromAddressBookFragment) {
    injectAddFromAddressBookFragment(addFromAddressBookFragment);
  }

  @Override
  public void inject(AddFromFacebookFragment addFromFacebookFragment) {
    injectAddFromFacebookFragment(addFromFacebookFragment);
  }

  @Override
  public void inject(UserFollowingFragment userFollowingFragment) {
    injectUserFollowingFragment(userFollowingFragment);
  }

  @Override
  public void inject(MyFollowingUserFragment myFollowingUserFragment) {
    injectMyFollowingUserFragment(myFollowingUserFragment);
  }

  @Override
  public void inject(PlayWithFollowingActivity playWithFollowingActivity) {
    injectPlayWithFollowingActivity(playWithFollowingActivity);
  }

  private AddFollowingUserFragment injectAddFollowingUserFragment(AddFollowingUserFragment instance) {
    // The presenter comes from the shared scoped provider, while model and network state are
    // fetched from appComponent on each injection, so two fragments injected here receive the same
    // presenter object.
    AddFollowingUserFragment_MembersInjector.injectMPresenter(instance, addFollowingUserPresenterProvider.get());
    AddFollowingUserFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    AddFollowingUserFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddFromAddressBookFragment injectAddFromAddressBookFragment(
      AddFromAddressBookFragment instance) {
    AddFromAddressBookFragment_MembersInjector.injectMPresenter(instance, addFromAddressBookPresenterProvider.get());
    AddFromAddressBookFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    AddFromAddressBookFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddFromFacebookFragment injectAddFromFacebookFragment(AddFromFacebookFragment instance) {
    AddFromFacebookFragment_MembersInjector.injectMPresenter(instance, addFromFacebookPresenterProvider.get());
    AddFromFacebookFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    AddFromFacebookFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UserFollowingFragment injectUserFollowingFragment(UserFollowingFragment instance) {
    // This fragment receives the PlayWithFollowingPresenter, the same cached instance that
    // injectPlayWithFollowingActivity hands to the activity when both use one component.
    UserFollowingFragment_MembersInjector.injectMPresenter(instance, playWithFollowingPresenterProvider.get());
    UserFollowingFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    UserFollowingFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyFollowingUserFragment injectMyFollowingUserFragment(MyFollowingUserFragment instance) {
    MyFollowingUserFragment_MembersInjector.injectMPresenter(instance, myFollowingUserPresenterProvider.get());
    MyFollowingUserFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    MyFollowingUserFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PlayWithFollowingActivity injectPlayWithFollowingActivity(
      PlayWithFollowingActivity instance) {
    // The BaseActivity fields are set before the subclass fields; appComponent.model() and
    // networkStateService() are each called twice here, once per injector, and each result is
    // null-checked.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    PlayWithFollowingActivity_MembersInjector.injectMPresenter(instance, playWithFollowingPresenterProvider.get());
    PlayWithFollowingActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    PlayWithFollowingActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The single required input is the AppComponent; build fails if it was never supplied.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects a null argument at once with a NullPointerException rather than deferring the
      // failure to build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FollowingComponent build() {
      // Throws IllegalStateException when appComponent was never set, so a component is never
      // built without its dependency.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFollowingComponent(appComponent);
    }
  }

  /**
   * Delegates to appComponent.context() on every get with no caching; a null result throws
   * NullPointerException with the message shown.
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
   * Same pattern as ContextProvider, but for appComponent.networkService().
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
   * Same pattern as ContextProvider, but for appComponent.model(); the presenter factories read
   * the model through this provider.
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
