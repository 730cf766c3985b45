/*
 * Dagger component that fills the @Inject fields of the listed activities and fragments within
 * ConnectScope. Its bindings come from ConnectModule, which maps presenter interfaces to classes.
 * They also come from AppComponent, which as a dependency contributes only the types it publicly
 * provides. Scoped bindings such as AccountCreationPresenter are kept once per instance of this
 * component, so classes injected from the same instance share them.
 */
package com.jaldavan.almedan.presentation.connect.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.achievement.AchievementFragment;
import com.jaldavan.almedan.presentation.category.categories_list.CategoriesListActivity;
import com.jaldavan.almedan.presentation.category.categories_list.CategoriesListFragment;
import com.jaldavan.almedan.presentation.connect.account_creation.AccountCreationFragment;
import com.jaldavan.almedan.presentation.connect.forget_password.ForgetPasswordFragment;
import com.jaldavan.almedan.presentation.connect.login.LoginFragment;
import com.jaldavan.almedan.presentation.connect.phone.PhoneFragment;
import com.jaldavan.almedan.presentation.connect.registration.RegistrationActivity;
import com.jaldavan.almedan.presentation.following.play_with.ConnectionListTapFragment;
import com.jaldavan.almedan.presentation.following.play_with.FacebookTapFragment;
import com.jaldavan.almedan.presentation.following.play_with.SearchingTapFragment;
import com.jaldavan.almedan.presentation.history.GamesHistoryActivity;
import com.jaldavan.almedan.presentation.history.PeopleChallengedActivity;
import com.jaldavan.almedan.presentation.notification.NotificationFragment;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfileFragment;
import com.jaldavan.almedan.presentation.profile.select_avatar.SelectionAvatarFragment;
import com.jaldavan.almedan.presentation.profile.settings.SettingsFragment;
import com.jaldavan.almedan.presentation.tournament.TournamentActivity;
import com.jaldavan.almedan.presentation.tournament.TournamentHistoryFragment;
import com.jaldavan.almedan.presentation.tournament.TournamentInfoFragment;
import com.jaldavan.almedan.presentation.tournament.TournamentResultListFragment;

import dagger.Component;

/**
 * An instance needs an AppComponent set on its builder before it can be built.
 */
@ConnectScope
@Component(dependencies = {AppComponent.class}, modules = {ConnectModule.class})
public interface ConnectComponent {
    // Dagger picks the overload by the argument's static type, so each caller must pass its own
    // class; a variable typed as a common supertype matches none of these 21 methods and will not
    // compile.
    void inject(FacebookTapFragment facebookTabFragment);

    void inject(SearchingTapFragment searchingTapFragment);

    void inject(ConnectionListTapFragment pConnectionListTapFragment);

    void inject(CategoriesListActivity categoriesListActivity);

    void inject(RegistrationActivity registrationActivity);

    void inject(LoginFragment loginFragment);

    void inject(ManageProfileFragment manageProfileFragment);

    void inject(ForgetPasswordFragment forgetPasswordFragment);

    void inject(SelectionAvatarFragment selectionAvatarFragment);

    void inject(AccountCreationFragment accountCreationFragment);

    void inject(PhoneFragment phoneFragment);

    void inject(AchievementFragment achievementFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(GamesHistoryActivity gamesHistoryActivity);

    void inject(PeopleChallengedActivity peopleChallengedActivity);

    void inject(CategoriesListFragment categoriesList);

    void inject(TournamentResultListFragment tournamentResultListFragment);

    void inject(TournamentInfoFragment tournamentInfoFragment);

    void inject(TournamentHistoryFragment tournamentHistoryFragment);

    void inject(TournamentActivity tournamentActivity);

    // A new activity or fragment needs its own method here before this component can fill its
    // @Inject fields.
    void inject(NotificationFragment notificationFragment);


}
