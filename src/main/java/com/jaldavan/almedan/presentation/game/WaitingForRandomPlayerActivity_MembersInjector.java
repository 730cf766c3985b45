/*
 * Fills the activity's @Inject fields for Dagger. injectMembers first sets the three BaseActivity
 * fields through BaseActivity_MembersInjector, then the activity's own mAlMedanModel and
 * mNetworkEndPoint. Each assignment takes its own get() from the provider, so the model and
 * endpoint providers are each asked twice per injection. Whether both calls return the same object
 * depends on how those providers are scoped.
 */
package com.jaldavan.almedan.presentation.game;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingForRandomPlayerActivity_MembersInjector
        implements MembersInjector<WaitingForRandomPlayerActivity> {
    private final Provider<AlMedanModel> mAlMedanModelProvider;

    private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

    private final Provider<NetworkStateService> mNetworkStateProvider;

    public WaitingForRandomPlayerActivity_MembersInjector(
            Provider<AlMedanModel> mAlMedanModelProvider,
            Provider<NetworkEndPoint> mNetworkEndPointProvider,
            Provider<NetworkStateService> mNetworkStateProvider) {
        this.mAlMedanModelProvider = mAlMedanModelProvider;
        this.mNetworkEndPointProvider = mNetworkEndPointProvider;
        this.mNetworkStateProvider = mNetworkStateProvider;
    }

    /**
     * Static factory that returns the same injector the constructor would build.
     */
    public static MembersInjector<WaitingForRandomPlayerActivity> create(
            Provider<AlMedanModel> mAlMedanModelProvider,
            Provider<NetworkEndPoint> mNetworkEndPointProvider,
            Provider<NetworkStateService> mNetworkStateProvider) {
        return new WaitingForRandomPlayerActivity_MembersInjector(
                mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
    }

    @Override
    public void injectMembers(WaitingForRandomPlayerActivity instance) {
        // The base-class fields are filled before the activity's own, using the same three
        // providers.
        BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
        BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
        BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
        injectMAlMedanModel(instance, mAlMedanModelProvider.get());
        injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    }

    /**
     * Static setters write straight to the activity's package-visible fields, so they can be used
     * without an injector instance.
     */
    public static void injectMAlMedanModel(
            WaitingForRandomPlayerActivity instance, AlMedanModel mAlMedanModel) {
        instance.mAlMedanModel = mAlMedanModel;
    }

    public static void injectMNetworkEndPoint(
            WaitingForRandomPlayerActivity instance,
            NetworkEndPoint mNetworkEndPoint) {
        instance.mNetworkEndPoint = mNetworkEndPoint;
    }
}
