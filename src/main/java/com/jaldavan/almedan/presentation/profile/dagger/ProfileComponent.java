/*
 * Dagger component for the profile and game screens. It builds on AppComponent and adds the
 * presenter bindings from ProfileModule. It keeps one instance of each ProfileScope-scoped object
 * per component instance. Each inject method fills the @Inject fields of the screen passed to it,
 * so a screen must call its matching inject method before it reads those fields.
 */
package com.jaldavan.almedan.presentation.profile.dagger;

import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.game.GamePreparingActivity;
import com.jaldavan.almedan.presentation.game.LiveGameFragment;
import com.jaldavan.almedan.presentation.game.LiveGameResultActivity;
import com.jaldavan.almedan.presentation.game.SendQuestionReportActivity;
import com.jaldavan.almedan.presentation.game.WaitingForPlayerActivity;
import com.jaldavan.almedan.presentation.game.WaitingForRandomPlayerActivity;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.badge.BadgeActivity;
import com.jaldavan.almedan.presentation.profile.my_profile.MyProfileFragment;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfileActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ProfileModule.class)
@ProfileScope
public interface ProfileComponent {

    /**
     * Dagger picks an overload by the argument's static type, so a BaseActivity subclass that has
     * no overload of its own gets only BaseActivity's fields injected.
     */
    void inject(BaseActivity baseActivity);
    void inject(GamePreparingActivity gamePreparingActivity);

    void inject(LiveGameFragment liveGameFragment);
    void inject(LiveGameResultActivity liveGameResultActivity);
    void inject(SendQuestionReportActivity sendQuestionReportActivity);
    void inject(WaitingForPlayerActivity waitingForPlayerActivity);
    void inject(WaitingForRandomPlayerActivity activity);

    void inject(MainActivity mainActivity);
    void inject(BadgeActivity badgeActivity);
    void inject(MyProfileFragment myProfileFragment);
    void inject(OtherProfileActivity otherProfileActivity);

}
