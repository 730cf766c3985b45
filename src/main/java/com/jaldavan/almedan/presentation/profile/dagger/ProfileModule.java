/*
 * Maps the presenter interfaces used by the profile, game, notification and base screens to
 * concrete classes, so callers depend only on the interfaces.
 */
package com.jaldavan.almedan.presentation.profile.dagger;

import com.jaldavan.almedan.base.BaseActivityPreserter;
import com.jaldavan.almedan.base.IBaseActivityPresenter;
import com.jaldavan.almedan.presentation.game.presenter.IGamePreparingPresenter;
import com.jaldavan.almedan.presentation.game.presenter.IWaitingForPlayerPresenter;
import com.jaldavan.almedan.presentation.game.presenter.PrepareGamePreserter;
import com.jaldavan.almedan.presentation.game.presenter.WaitingForPlayerPreserter;
import com.jaldavan.almedan.presentation.notification.INotificationPresenter;
import com.jaldavan.almedan.presentation.notification.NotifiactionPresenter;
import com.jaldavan.almedan.presentation.profile.my_profile.IMyProfilePresenter;
import com.jaldavan.almedan.presentation.profile.my_profile.MyProfilePresenter;
import com.jaldavan.almedan.presentation.profile.other_profile.IOtherProfilePresenter;
import com.jaldavan.almedan.presentation.profile.other_profile.OtherProfilePresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProfileModule {

    /**
     * A field asking for IMyProfilePresenter receives a MyProfilePresenter. A second binding for
     * the same interface in this component would make Dagger reject the graph as a duplicate.
     */
    @Binds
    public abstract IMyProfilePresenter bindProfilePresenter(MyProfilePresenter profilePresenter);

    @Binds
    public abstract INotificationPresenter bindNotificationPresenter(NotifiactionPresenter notifiactionPresenter);

    @Binds
    public abstract IGamePreparingPresenter bindPrepareGamePreserter(PrepareGamePreserter prepareGamePreserter);

    @Binds
    public abstract IOtherProfilePresenter bindOtherProfilePresenter(OtherProfilePresenter otherProfilePresenter);

    @Binds
    public abstract IBaseActivityPresenter bindBaseActivityPreserter(BaseActivityPreserter baseActivityPreserter);

    @Binds
    public abstract IWaitingForPlayerPresenter bindWaitingForPlayerPreserter(WaitingForPlayerPreserter waitingForPlayerPreserter);
}
