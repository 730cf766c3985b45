/*
 * Dagger bindings that let classes injected by ConnectComponent ask for presenter interfaces and
 * receive the concrete presenters. Each of the 14 @Binds methods maps one interface to one
 * implementation, which Dagger builds through that class's own constructor injection, as
 * AccountCreationPresenter's @Inject constructor shows. Being abstract, the module is never
 * instantiated and adds no provider code of its own.
 */
package com.jaldavan.almedan.presentation.connect.dagger;

import com.jaldavan.almedan.presentation.achievement.AchievementsPresenter;
import com.jaldavan.almedan.presentation.achievement.IAchievementsPresenter;
import com.jaldavan.almedan.presentation.connect.account_creation.AccountCreationPresenter;
import com.jaldavan.almedan.presentation.connect.account_creation.IAccountCreationPresenter;
import com.jaldavan.almedan.presentation.connect.forget_password.ForgetPasswordPresenter;
import com.jaldavan.almedan.presentation.connect.forget_password.IForgetPasswordPresenter;
import com.jaldavan.almedan.presentation.connect.login.ILoginPresenter;
import com.jaldavan.almedan.presentation.connect.login.LoginPresenter;
import com.jaldavan.almedan.presentation.connect.phone.IPhonePresenter;
import com.jaldavan.almedan.presentation.connect.phone.PhonePresenter;
import com.jaldavan.almedan.presentation.connect.registration.IRegistrationPresenter;
import com.jaldavan.almedan.presentation.connect.registration.RegistrationPresenter;
import com.jaldavan.almedan.presentation.history.GamesHistoryPresenter;
import com.jaldavan.almedan.presentation.history.IGamesHistoryPresenter;
import com.jaldavan.almedan.presentation.history.IPeopleChallengeedPresenter;
import com.jaldavan.almedan.presentation.history.PeopleChallengedPresenter;
import com.jaldavan.almedan.presentation.profile.manage_profile.IManageProfilePresenter;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfilePresenter;
import com.jaldavan.almedan.presentation.profile.settings.ISettingsPresenter;
import com.jaldavan.almedan.presentation.profile.settings.SettingsPresenter;
import com.jaldavan.almedan.presentation.tournament.ITournamentHistoryPresenter;
import com.jaldavan.almedan.presentation.tournament.ITournamentInfoPresenter;
import com.jaldavan.almedan.presentation.tournament.ITournamentPresenter;
import com.jaldavan.almedan.presentation.tournament.ITournamentResultsPresenter;
import com.jaldavan.almedan.presentation.tournament.TournamentHistoryPresenter;
import com.jaldavan.almedan.presentation.tournament.TournamentInfoPresenter;
import com.jaldavan.almedan.presentation.tournament.TournamentPresenter;
import com.jaldavan.almedan.presentation.tournament.TournamentResultsPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConnectModule {

    /**
     * Dagger ignores these method names, odd ones included: only the return type and the parameter
     * type matter, so renaming changes nothing, while changing either type changes the binding.
     */
    @Binds
    public abstract IAchievementsPresenter IAchievementsPresenterm(AchievementsPresenter achievementsPresenter);

    /**
     * Each implementation must be a subtype of its interface and have a constructor Dagger can
     * call, or the component fails to build.
     */
    @Binds
    public abstract IPhonePresenter bindPhonePresenter(PhonePresenter phonePresenter);

    @Binds
    public abstract IPeopleChallengeedPresenter peopleChallengeedPresenter(PeopleChallengedPresenter peopleChallengedPresenter);

    @Binds
    public abstract IGamesHistoryPresenter iGamesHistoryPresenter(GamesHistoryPresenter gamesHistoryPresenter);

    @Binds
    public abstract ILoginPresenter bindLoginPresenter(LoginPresenter loginPresenter);

    @Binds
    public abstract IForgetPasswordPresenter bindForgetPasswordPresenter(ForgetPasswordPresenter forgetPasswordPresenter);

    @Binds
    public abstract IRegistrationPresenter bindRegistrationPresenter(RegistrationPresenter registrationPresenter);

    @Binds
    public abstract IAccountCreationPresenter bindAccountCreationPresenter(AccountCreationPresenter accountCreationPresenter);

    @Binds
    public abstract IManageProfilePresenter bindManageProfilePresenter(ManageProfilePresenter manageProfilePresenter);

    @Binds
    public abstract ISettingsPresenter mSettingsPresenter(SettingsPresenter settingsPresenter);

    @Binds
    public abstract ITournamentPresenter mITournamentPresenter(TournamentPresenter tournamentPresenter);

    @Binds
    public abstract ITournamentHistoryPresenter mITournamentHistoryPresenter(TournamentHistoryPresenter tournamentHistoryPresenter);

    @Binds
    public abstract ITournamentInfoPresenter mITournamentInfoPresenter(TournamentInfoPresenter tournamentInfoPresenter);

    /**
     * Binding a second class to an interface already listed here makes Dagger fail with a
     * duplicate binding, so each interface appears once.
     */
    @Binds
    public abstract ITournamentResultsPresenter mITournamentResultsPresenter(TournamentResultsPresenter tournamentResultsPresenter);
}
