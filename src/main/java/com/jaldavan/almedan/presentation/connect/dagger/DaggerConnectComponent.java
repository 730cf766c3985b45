/*
 * Wires the connect, profile, history, tournament and related screens for Dagger, drawing every
 * shared dependency from an AppComponent handed in through the Builder. The Builder's
 * appComponent(...) must be called before build(); build() then runs the constructor and
 * initialize(). initialize() wraps the Context, NetworkEndPoint and AlMedanModel lookups as
 * providers and builds one memoized provider per presenter from them. Each public inject overload
 * forwards to a private helper that fills the target's fields through its MembersInjector. A
 * helper mixes presenters cached for the life of this component with model, network service and
 * network state values fetched fresh from AppComponent on every call.
 */
package com.jaldavan.almedan.presentation.connect.dagger;

import android.content.Context;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.presentation.achievement.AchievementFragment;
import com.jaldavan.almedan.presentation.achievement.AchievementFragment_MembersInjector;
import com.jaldavan.almedan.presentation.achievement.AchievementsPresenter;
import com.jaldavan.almedan.presentation.achievement.AchievementsPresenter_Factory;
import com.jaldavan.almedan.presentation.category.categories_list.CategoriesListActivity;
import com.jaldavan.almedan.presentation.category.categories_list.CategoriesListActivity_MembersInjector;
import com.jaldavan.almedan.presentation.category.categories_list.CategoriesListFragment;
import com.jaldavan.almedan.presentation.category.categories_list.CategoriesListFragment_MembersInjector;
import com.jaldavan.almedan.presentation.connect.account_creation.AccountCreationFragment;
import com.jaldavan.almedan.presentation.connect.account_creation.AccountCreationFragment_MembersInjector;
import com.jaldavan.almedan.presentation.connect.account_creation.AccountCreationPresenter;
import com.jaldavan.almedan.presentation.connect.account_creation.AccountCreationPresenter_Factory;
import com.jaldavan.almedan.presentation.connect.forget_password.ForgetPasswordFragment;
import com.jaldavan.almedan.presentation.connect.forget_password.ForgetPasswordFragment_MembersInjector;
import com.jaldavan.almedan.presentation.connect.forget_password.ForgetPasswordPresenter;
import com.jaldavan.almedan.presentation.connect.forget_password.ForgetPasswordPresenter_Factory;
import com.jaldavan.almedan.presentation.connect.login.LoginFragment;
import com.jaldavan.almedan.presentation.connect.login.LoginFragment_MembersInjector;
import com.jaldavan.almedan.presentation.connect.login.LoginPresenter;
import com.jaldavan.almedan.presentation.connect.login.LoginPresenter_Factory;
import com.jaldavan.almedan.presentation.connect.phone.PhoneFragment;
import com.jaldavan.almedan.presentation.connect.phone.PhoneFragment_MembersInjector;
import com.jaldavan.almedan.presentation.connect.phone.PhonePresenter;
import com.jaldavan.almedan.presentation.connect.phone.PhonePresenter_Factory;
import com.jaldavan.almedan.presentation.connect.registration.RegistrationActivity;
import com.jaldavan.almedan.presentation.connect.registration.RegistrationActivity_MembersInjector;
import com.jaldavan.almedan.presentation.connect.registration.RegistrationPresenter;
import com.jaldavan.almedan.presentation.connect.registration.RegistrationPresenter_Factory;
import com.jaldavan.almedan.presentation.following.play_with.ConnectionListTapFragment;
import com.jaldavan.almedan.presentation.following.play_with.FacebookTapFragment;
import com.jaldavan.almedan.presentation.following.play_with.SearchingTapFragment;
import com.jaldavan.almedan.presentation.following.play_with.SearchingTapFragment_MembersInjector;
import com.jaldavan.almedan.presentation.history.GamesHistoryActivity;
import com.jaldavan.almedan.presentation.history.GamesHistoryActivity_MembersInjector;
import com.jaldavan.almedan.presentation.history.GamesHistoryPresenter;
import com.jaldavan.almedan.presentation.history.GamesHistoryPresenter_Factory;
import com.jaldavan.almedan.presentation.history.PeopleChallengedActivity;
import com.jaldavan.almedan.presentation.history.PeopleChallengedActivity_MembersInjector;
import com.jaldavan.almedan.presentation.history.PeopleChallengedPresenter;
import com.jaldavan.almedan.presentation.history.PeopleChallengedPresenter_Factory;
import com.jaldavan.almedan.presentation.notification.NotificationFragment;
import com.jaldavan.almedan.presentation.notification.NotificationFragment_MembersInjector;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfileFragment;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfileFragment_MembersInjector;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfilePresenter;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfilePresenter_Factory;
import com.jaldavan.almedan.presentation.profile.select_avatar.SelectionAvatarFragment;
import com.jaldavan.almedan.presentation.profile.select_avatar.SelectionAvatarFragment_MembersInjector;
import com.jaldavan.almedan.presentation.profile.settings.SettingsFragment;
import com.jaldavan.almedan.presentation.profile.settings.SettingsFragment_MembersInjector;
import com.jaldavan.almedan.presentation.profile.settings.SettingsPresenter;
import com.jaldavan.almedan.presentation.profile.settings.SettingsPresenter_Factory;
import com.jaldavan.almedan.presentation.tournament.TournamentActivity;
import com.jaldavan.almedan.presentation.tournament.TournamentActivity_MembersInjector;
import com.jaldavan.almedan.presentation.tournament.TournamentHistoryFragment;
import com.jaldavan.almedan.presentation.tournament.TournamentHistoryFragment_MembersInjector;
import com.jaldavan.almedan.presentation.tournament.TournamentHistoryPresenter;
import com.jaldavan.almedan.presentation.tournament.TournamentHistoryPresenter_Factory;
import com.jaldavan.almedan.presentation.tournament.TournamentInfoFragment;
import com.jaldavan.almedan.presentation.tournament.TournamentInfoFragment_MembersInjector;
import com.jaldavan.almedan.presentation.tournament.TournamentInfoPresenter;
import com.jaldavan.almedan.presentation.tournament.TournamentInfoPresenter_Factory;
import com.jaldavan.almedan.presentation.tournament.TournamentPresenter;
import com.jaldavan.almedan.presentation.tournament.TournamentPresenter_Factory;
import com.jaldavan.almedan.presentation.tournament.TournamentResultListFragment;
import com.jaldavan.almedan.presentation.tournament.TournamentResultListFragment_MembersInjector;
import com.jaldavan.almedan.presentation.tournament.TournamentResultsPresenter;
import com.jaldavan.almedan.presentation.tournament.TournamentResultsPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance exists per Builder.build() call, and the presenter caches live in that instance, so
 * building a new component produces a fresh set of presenters while reusing the same AppComponent.
 */
public final class DaggerConnectComponent implements ConnectComponent {
  /**
   * Kept after initialize because the private inject helpers call model(), networkService() and
   * networkStateService() on it directly at every injection rather than going through the
   * providers below.
   */
  private final AppComponent appComponent;

  /**
   * Each of these three holds only an adapter that asks AppComponent again on each get(); none
   * stores a value, so they always reflect what AppComponent returns at that moment.
   */
  private Provider<Context> contextProvider;

  private Provider<NetworkEndPoint> networkServiceProvider;

  private Provider<AlMedanModel> modelProvider;

  /**
   * Each presenter provider is a DoubleCheck wrapper: the first get() runs the factory and stores
   * the result, and later calls return that same object, so every screen injected by this
   * component shares one presenter per type, e.g. two LoginFragment injections receive the same
   * LoginPresenter.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<AccountCreationPresenter> accountCreationPresenterProvider;

  private Provider<RegistrationPresenter> registrationPresenterProvider;

  private Provider<PhonePresenter> phonePresenterProvider;

  private Provider<ManageProfilePresenter> manageProfilePresenterProvider;

  private Provider<TournamentHistoryPresenter> tournamentHistoryPresenterProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  private Provider<PeopleChallengedPresenter> peopleChallengedPresenterProvider;

  private Provider<GamesHistoryPresenter> gamesHistoryPresenterProvider;

  private Provider<TournamentPresenter> tournamentPresenterProvider;

  private Provider<AchievementsPresenter> achievementsPresenterProvider;

  private Provider<TournamentInfoPresenter> tournamentInfoPresenterProvider;

  private Provider<TournamentResultsPresenter> tournamentResultsPresenterProvider;

  /**
   * Reached only from Builder.build(), which has already rejected a missing AppComponent, so
   * appComponentParam is non-null here.
   */
  private DaggerConnectComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  /**
   * Entry point for creating the component; the returned Builder needs appComponent(...) set
   * before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three adapter providers must be assigned before any presenter factory is created, because
   * each create(...) call receives the current field values; moved below the factories, those
   * arguments would be null and the presenters would fail when first built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam) {
    this.contextProvider = new ContextProvider(appComponentParam);
    this.networkServiceProvider = new NetworkServiceProvider(appComponentParam);
    this.modelProvider = new ModelProvider(appComponentParam);
    // create(...) only captures the providers; no presenter is constructed here, and the presenter
    // is built on the first get() inside an inject helper.
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.accountCreationPresenterProvider = DoubleCheck.provider(AccountCreationPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.registrationPresenterProvider = DoubleCheck.provider(RegistrationPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.phonePresenterProvider = DoubleCheck.provider(PhonePresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.manageProfilePresenterProvider = DoubleCheck.provider(ManageProfilePresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.tournamentHistoryPresenterProvider = DoubleCheck.provider(TournamentHistoryPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.forgetPasswordPresenterProvider = DoubleCheck.provider(ForgetPasswordPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.peopleChallengedPresenterProvider = DoubleCheck.provider(PeopleChallengedPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.gamesHistoryPresenterProvider = DoubleCheck.provider(GamesHistoryPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.tournamentPresenterProvider = DoubleCheck.provider(TournamentPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    this.achievementsPresenterProvider = DoubleCheck.provider(AchievementsPresenter_Factory.create(contextProvider, networkServiceProvider, modelProvider));
    // The tournament info and results presenters are built from only the context and model
    // providers, so they never receive a NetworkEndPoint from this component.
    this.tournamentInfoPresenterProvider = DoubleCheck.provider(TournamentInfoPresenter_Factory.create(contextProvider, modelProvider));
    this.tournamentResultsPresenterProvider = DoubleCheck.provider(TournamentResultsPresenter_Factory.create(contextProvider, modelProvider));
  }

  /**
   * Java picks among these overloads by the argument's declared type at compile time; each
   * forwards to a private helper whose returned instance is ignored here.
   */
  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(AccountCreationFragment fragment) {
    injectAccountCreationFragment(fragment);
  }

  @Override
  public void inject(RegistrationActivity activity) {
    injectRegistrationActivity(activity);
  }

  @Override
  public void inject(PhoneFragment fragment) {
    injectPhoneFragment(fragment);
  }

  @Override
  public void inject(ManageProfileFragment fragment) {
    injectManageProfileFragment(fragment);
  }

  @Override
  public void inject(SelectionAvatarFragment fragment) {
    injectSelectionAvatarFragment(fragment);
  }

  @Override
  public void inject(TournamentHistoryFragment fragment) {
    injectTournamentHistoryFragment(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @Override
  public void inject(ForgetPasswordFragment fragment) {
    injectForgetPasswordFragment(fragment);
  }

  @Override
  public void inject(CategoriesListFragment fragment) {
    injectCategoriesListFragment(fragment);
  }

  @Override
  public void inject(CategoriesListActivity activity) {
    injectCategoriesListActivity(activity);
  }

  // Nothing to inject into this fragment.
  @Override
  public void inject(ConnectionListTapFragment fragment) {
  }

  // Nothing to inject into this fragment.
  @Override
  public void inject(FacebookTapFragment fragment) {
  }

  @Override
  public void inject(SearchingTapFragment fragment) {
    injectSearchingTapFragment(fragment);
  }

  @Override
  public void inject(NotificationFragment fragment) {
    injectNotificationFragment(fragment);
  }

  @Override
  public void inject(PeopleChallengedActivity activity) {
    injectPeopleChallengedActivity(activity);
  }

  @Override
  public void inject(GamesHistoryActivity activity) {
    injectGamesHistoryActivity(activity);
  }

  @Override
  public void inject(TournamentActivity activity) {
    injectTournamentActivity(activity);
  }

  @Override
  public void inject(AchievementFragment fragment) {
    injectAchievementFragment(fragment);
  }

  @Override
  public void inject(TournamentInfoFragment fragment) {
    injectTournamentInfoFragment(fragment);
  }

  @Override
  public void inject(TournamentResultListFragment fragment) {
    injectTournamentResultListFragment(fragment);
  }

  /**
   * Sets the cached LoginPresenter, then the network state fetched fresh from AppComponent;
   * checkNotNull throws NullPointerException with the given message if AppComponent returns null,
   * so a missing binding fails during injection instead of later in the fragment.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    LoginFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter comes from the per-component cache, while the model and network state are looked
   * up on AppComponent for this call only.
   */
  private AccountCreationFragment injectAccountCreationFragment(AccountCreationFragment instance) {
    AccountCreationFragment_MembersInjector.injectMPresenter(instance, accountCreationPresenterProvider.get());
    AccountCreationFragment_MembersInjector.injectAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    AccountCreationFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fields declared on the base activity are filled first, then the activity's own fields; the
   * model and network state are fetched from AppComponent again for the second pair rather than
   * reused from the first lookups.
   */
  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    RegistrationActivity_MembersInjector.injectMPresenter(instance, registrationPresenterProvider.get());
    RegistrationActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    RegistrationActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter is set; if the fragment needs a model or network state, it does not get
   * them from this component.
   */
  private PhoneFragment injectPhoneFragment(PhoneFragment instance) {
    PhoneFragment_MembersInjector.injectMPresenter(instance, phonePresenterProvider.get());
    return instance;
  }

  /**
   * Same shape as the login helper plus the model: cached presenter first, then two fresh
   * AppComponent lookups, each null-checked.
   */
  private ManageProfileFragment injectManageProfileFragment(ManageProfileFragment instance) {
    ManageProfileFragment_MembersInjector.injectMPresenter(instance, manageProfilePresenterProvider.get());
    ManageProfileFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    ManageProfileFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * No presenter is involved, so injecting this fragment never triggers construction of any
   * presenter.
   */
  private SelectionAvatarFragment injectSelectionAvatarFragment(SelectionAvatarFragment instance) {
    SelectionAvatarFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The TournamentHistoryPresenter is created on the first injection and shared by every later
   * TournamentHistoryFragment injected through this component.
   */
  private TournamentHistoryFragment injectTournamentHistoryFragment(
      TournamentHistoryFragment instance) {
    TournamentHistoryFragment_MembersInjector.injectMPresenter(instance, tournamentHistoryPresenterProvider.get());
    TournamentHistoryFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    TournamentHistoryFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike most helpers, the model is fetched before the presenter, so a null model throws before
   * the SettingsPresenter is ever constructed; this fragment also receives the NetworkEndPoint
   * directly as well as through its presenter's factory.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragment_MembersInjector.injectMPresenter(instance, settingsPresenterProvider.get());
    SettingsFragment_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the cached presenter is set, mirroring the phone fragment helper.
   */
  private ForgetPasswordFragment injectForgetPasswordFragment(ForgetPasswordFragment instance) {
    ForgetPasswordFragment_MembersInjector.injectMPresenter(instance, forgetPasswordPresenterProvider.get());
    return instance;
  }

  /**
   * Sets just the model, so no presenter or network state reaches this fragment from this
   * component.
   */
  private CategoriesListFragment injectCategoriesListFragment(CategoriesListFragment instance) {
    CategoriesListFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base activity fields first, then the activity's own model field, which receives a second fresh
   * lookup of appComponent.model().
   */
  private CategoriesListActivity injectCategoriesListActivity(CategoriesListActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    CategoriesListActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * No presenter; the fragment gets the model, endpoint and network state straight from
   * AppComponent, each checked for null in that order.
   */
  private SearchingTapFragment injectSearchingTapFragment(SearchingTapFragment instance) {
    SearchingTapFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    SearchingTapFragment_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    SearchingTapFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Network state is set first here, so a null network state service throws before the model or
   * endpoint are looked up.
   */
  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    NotificationFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    NotificationFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    NotificationFragment_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Follows the activity pattern: base fields, then the cached PeopleChallengedPresenter and fresh
   * model and network state for the subclass's own fields.
   */
  private PeopleChallengedActivity injectPeopleChallengedActivity(
      PeopleChallengedActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    PeopleChallengedActivity_MembersInjector.injectMPresenter(instance, peopleChallengedPresenterProvider.get());
    PeopleChallengedActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    PeopleChallengedActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same activity pattern; the GamesHistoryPresenter is shared by every GamesHistoryActivity
   * injected through this component instance.
   */
  private GamesHistoryActivity injectGamesHistoryActivity(GamesHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    GamesHistoryActivity_MembersInjector.injectMPresenter(instance, gamesHistoryPresenterProvider.get());
    GamesHistoryActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    GamesHistoryActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same activity pattern with the cached TournamentPresenter.
   */
  private TournamentActivity injectTournamentActivity(TournamentActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, Preconditions.checkNotNull(appComponent.networkService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    TournamentActivity_MembersInjector.injectMPresenter(instance, tournamentPresenterProvider.get());
    TournamentActivity_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    TournamentActivity_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Cached presenter first, then fresh model and network state lookups, each failing with
   * NullPointerException if AppComponent returns null.
   */
  private AchievementFragment injectAchievementFragment(AchievementFragment instance) {
    AchievementFragment_MembersInjector.injectMPresenter(instance, achievementsPresenterProvider.get());
    AchievementFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    AchievementFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter set here was built without a network endpoint provider, while the fragment still
   * receives the network state service.
   */
  private TournamentInfoFragment injectTournamentInfoFragment(TournamentInfoFragment instance) {
    TournamentInfoFragment_MembersInjector.injectMPresenter(instance, tournamentInfoPresenterProvider.get());
    TournamentInfoFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    TournamentInfoFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Last of the helpers; as with the info fragment, its presenter was created from context and
   * model providers only.
   */
  private TournamentResultListFragment injectTournamentResultListFragment(
      TournamentResultListFragment instance) {
    TournamentResultListFragment_MembersInjector.injectMPresenter(instance, tournamentResultsPresenterProvider.get());
    TournamentResultListFragment_MembersInjector.injectMAlMedanModel(instance, Preconditions.checkNotNull(appComponent.model(), "Cannot return null from a non-@Nullable component method"));
    TournamentResultListFragment_MembersInjector.injectMNetworkState(instance, Preconditions.checkNotNull(appComponent.networkStateService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Static so it holds no reference to the component, only to AppComponent; every get() asks for
   * the context again and turns a null result into a NullPointerException carrying the message.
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
   * Adapts appComponent.networkService() to a Provider for the presenter factories, with the same
   * fresh lookup and null check on each get().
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
   * Adapts appComponent.model() to a Provider; the inject helpers bypass this adapter and call
   * appComponent.model() themselves.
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

  /**
   * Collects the single required dependency; a Builder can be reused, and each build() call yields
   * an independent component.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException immediately; calling this twice keeps only the last
     * value, and returning this allows chaining into build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If appComponent was never set, checkBuilderRequirement throws IllegalStateException naming
     * AppComponent; otherwise a new component with its own presenter caches is created on each
     * call.
     */
    public ConnectComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerConnectComponent(appComponent);
    }
  }
}
