/*
 * Builds the profile dependency graph on top of an AppComponent and injects fields into the
 * profile, badge, main and game screens. The Builder needs the AppComponent before build. The
 * constructor then wires providers that pull the context, network endpoint and model from it. It
 * also wraps the two presenter factories so that each component holds one presenter of each kind.
 * Each public inject method hands off to a private routine that assigns fields in a fixed order,
 * base-class fields first. Most values are read from the AppComponent at call time, and presenters
 * come from the held providers.
 */
package com.jaldavan.almedan.presentation.profile.dagger;

import android.content.Context;

import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.presentation.game.GamePreparingActivity;
import com.jaldavan.almedan.presentation.game.GamePreparingActivity_MembersInjector;
import com.jaldavan.almedan.presentation.game.LiveGameFragment;
import com.jaldavan.almedan.presentation.game.LiveGameFragment_MembersInjector;
import com.jaldavan.almedan.presentation.game.LiveGameResultActivity;
import com.jaldavan.almedan.presentation.game.LiveGameResultActivity_MembersInjector;
import com.jaldavan.almedan.presentation.game.SendQuestionReportActivity;
import com.jaldavan.almedan.presentation.game.SendQuestionReportActivity_MembersInjector;
import com.jaldavan.almedan.presentation.game.WaitingForPlayerActivity;
import com.jaldavan.almedan.presentation.game.WaitingForPlayerActivity_MembersInjector;
import com.jaldavan.almedan.presentation.game.WaitingForRandomPlayerActivity;
import com.jaldavan.almedan.presentation.game.WaitingForRandomPlayerActivity_MembersInjector;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.main.MainActivity_MembersInjector;
import com.jaldavan.almedan.presentation.profile.badge.BadgeActivity;
import com.jaldavan.almedan.presentation.profile.badge.BadgeActivity_MembersInjector;
import com.jaldavan.almedan.presentation.profile.my_profile.MyProfileFragment;
import com.jaldavan.almedan.presentation.profile.my_profile.MyProfileFragment_MembersInjector;
import com.jaldavan.almedan.presentation.profile.my_profile.MyProfilePresenter;
import com.jaldavan.almedan.presentation.profile.my_profile.MyProfilePresenter_Factory;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity_MembersInjector;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfilePresenter;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfilePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Each of these three providers asks the AppComponent again on every get; this layer keeps no
   * copy of the values.
   */
  private Provider<Context> contextProvider;

  private Provider<NetworkEndPoint> networkServiceProvider;

  private Provider<AlMedanModel> modelProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so the first get creates the presenter and later gets on
   * this component return that same object.
   */
  private Provider<MyProfilePresenter> myProfilePresenterProvider;

  private Provider<OtherProfilePresenter> otherProfilePresenterProvider;

  /**
   * Kept for the inject routines, which call its model, networkService and networkStateService
   * accessors directly rather than going through the providers above.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * AppComponent.
   */
  private DaggerProfileComponent(AppComponent appComponentParam) {
    // The field is set before initialize runs, although initialize uses the parameter directly;
    // the inject routines later rely on the field.
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  /**
   * Starting point for every instance; a Builder holds no AppComponent until appComponent is
   * called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factories receive the three delegating providers, so the context, endpoint and
   * model are resolved only when a presenter is first created, not here.
   */
  private void initialize(AppComponent appComponentParam) {
    this.contextProvider = new ContextProvider(appComponentParam);
    this.networkServiceProvider = new NetworkServiceProvider(appComponentParam);
    this.modelProvider = new ModelProvider(appComponentParam);
    // DoubleCheck makes creation lazy and once-only per component, using double-checked locking so
    // that concurrent first gets still yield one presenter. A fresh component, such as the one
    // BadgeActivity builds in each onCreate, gets fresh presenters.
    this.myProfilePresenterProvider =
        DoubleCheck.provider(MyProfilePresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    // Built the same way as the profile presenter, from the same three providers.
    this.otherProfilePresenterProvider =
        DoubleCheck.provider(OtherProfilePresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
  }

  /**
   * Each public inject method forwards to a private routine; the instance that routine returns is
   * discarded here.
   */
  @Override
  public void inject(MyProfileFragment myProfileFragment) {
    injectMyProfileFragment(myProfileFragment);
  }

  @Override
  public void inject(OtherProfileActivity otherProfileActivity) {
    injectOtherProfileActivity(otherProfileActivity);
  }

  @Override
  public void inject(BadgeActivity badgeActivity) {
    injectBadgeActivity(badgeActivity);
  }

  /**
   * MainActivity and the game screens are injected through this profile component too, with the
   * same AppComponent values but none of the presenters.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(WaitingForPlayerActivity waitingForPlayerActivity) {
    injectWaitingForPlayerActivity(waitingForPlayerActivity);
  }

  @Override
  public void inject(GamePreparingActivity gamePreparingActivity) {
    injectGamePreparingActivity(gamePreparingActivity);
  }

  @Override
  public void inject(LiveGameFragment liveGameFragment) {
    injectLiveGameFragment(liveGameFragment);
  }

  /**
   * Java picks the overload from the argument's declared type. A BadgeActivity typed as
   * BadgeActivity reaches inject(BadgeActivity), but one typed as BaseActivity lands here and gets
   * only the three base fields.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(LiveGameResultActivity liveGameResultActivity) {
    injectLiveGameResultActivity(liveGameResultActivity);
  }

  @Override
  public void inject(SendQuestionReportActivity sendQuestionReportActivity) {
    injectSendQuestionReportActivity(sendQuestionReportActivity);
  }

  @Override
  public void inject(WaitingForRandomPlayerActivity waitingForRandomPlayerActivity) {
    injectWaitingForRandomPlayerActivity(waitingForRandomPlayerActivity);
  }

  /**
   * The fragment takes the model and network state straight from the AppComponent; it is given no
   * network endpoint.
   */
  private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
    // checkNotNull throws a NullPointerException carrying this message if the AppComponent returns
    // null, so a broken graph fails during injection rather than at first use.
    MyProfileFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    // The presenter comes from the scoped provider, so every MyProfileFragment injected by the
    // same component shares one MyProfilePresenter.
    MyProfileFragment_MembersInjector.injectMPresenter(instance, myProfilePresenterProvider.get());
    MyProfileFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The base fields come first, then the activity's own network state and its presenter, so every
   * OtherProfileActivity injected by this component shares one OtherProfilePresenter.
   */
  private OtherProfileActivity injectOtherProfileActivity(OtherProfileActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    OtherProfileActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    OtherProfileActivity_MembersInjector.injectMPresenter(instance, otherProfilePresenterProvider.get());
    return instance;
  }

  /**
   * Sets the three base fields, then BadgeActivity's own model field, reading appComponent.model()
   * a second time; the badge grid is built from that second field.
   */
  private BadgeActivity injectBadgeActivity(BadgeActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    BadgeActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * After the base fields, MainActivity's own model, endpoint and network state are set, each read
   * again from the AppComponent.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Follows the same pattern as MainActivity: the base fields, then the activity's own model,
   * endpoint and network state.
   */
  private WaitingForPlayerActivity injectWaitingForPlayerActivity(WaitingForPlayerActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    WaitingForPlayerActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    WaitingForPlayerActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    WaitingForPlayerActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike most of the other game screens, this one sets only the model and endpoint through its
   * own injector; network state arrives only through the base fields.
   */
  private GamePreparingActivity injectGamePreparingActivity(GamePreparingActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    GamePreparingActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    GamePreparingActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment, not a BaseActivity, so only its own three fields are set.
   */
  private LiveGameFragment injectLiveGameFragment(LiveGameFragment instance) {
    LiveGameFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    LiveGameFragment_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    LiveGameFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // Each value is fetched from the AppComponent again rather than taken from the providers held
    // in fields.
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * After the base fields, the activity's own model, network state and endpoint are set, in that
   * order.
   */
  private LiveGameResultActivity injectLiveGameResultActivity(LiveGameResultActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    LiveGameResultActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    LiveGameResultActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    LiveGameResultActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the base three fields and then all three of the activity's own fields.
   */
  private SendQuestionReportActivity injectSendQuestionReportActivity(
      SendQuestionReportActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    SendQuestionReportActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    SendQuestionReportActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    SendQuestionReportActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like GamePreparingActivity, the subclass step sets the model and endpoint but not the network
   * state.
   */
  private WaitingForRandomPlayerActivity injectWaitingForRandomPlayerActivity(
      WaitingForRandomPlayerActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    WaitingForRandomPlayerActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    WaitingForRandomPlayerActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts AppComponent.model() to the Provider interface that the presenter factories expect.
   */
  private static class ModelProvider implements Provider<AlMedanModel> {
    private final AppComponent appComponent;

    ModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlMedanModel get() {
      // Calls model() on every get, so whatever the AppComponent returns at that moment is used; a
      // null return throws with this message.
      return Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation, for the network endpoint.
   */
  private static class NetworkServiceProvider implements Provider<NetworkEndPoint> {
    private final AppComponent appComponent;

    NetworkServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkEndPoint get() {
      // Queried anew on each get, with the same null check as the model.
      return Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation, for the Context that both presenter factories receive as their first
   * argument.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // A null context throws here, on the presenter's first creation rather than when the
      // component is built.
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the single AppComponent dependency; appComponent must be called before build.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns this so the calls can chain into build, as BadgeActivity does.
     */
    public Builder appComponent(AppComponent appComponent) {
      // Passing null throws at once rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProfileComponent build() {
      // Throws IllegalStateException naming AppComponent if appComponent was never called. Each
      // build returns a new component with its own presenter instances.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProfileComponent(appComponent);
    }
  }
}
