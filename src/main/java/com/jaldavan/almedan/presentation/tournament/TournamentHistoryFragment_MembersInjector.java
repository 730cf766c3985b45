/*
 * Fills TournamentHistoryFragment's presenter, model and network-state fields from three
 * providers. injectMembers asks each provider once per call and assigns the results in that order.
 * The static methods each set a single field; they can reach the fields directly because those
 * fields are package-private in the same package.
 */
package com.jaldavan.almedan.presentation.tournament;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentHistoryFragment_MembersInjector implements MembersInjector<TournamentHistoryFragment> {
    private final Provider<ITournamentHistoryPresenter> mPresenterProvider;
    private final Provider<AlMedanModel> mAlMedanModelProvider;
    private final Provider<NetworkStateService> mNetworkStateProvider;

    /**
     * The providers are stored, not called, so no dependency is created until injection.
     */
    public TournamentHistoryFragment_MembersInjector(Provider<ITournamentHistoryPresenter> mPresenterProvider, Provider<AlMedanModel> mAlMedanModelProvider, Provider<NetworkStateService> mNetworkStateProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAlMedanModelProvider = mAlMedanModelProvider;
        this.mNetworkStateProvider = mNetworkStateProvider;
    }

    public static MembersInjector<TournamentHistoryFragment> create(Provider<ITournamentHistoryPresenter> mPresenterProvider, Provider<AlMedanModel> mAlMedanModelProvider, Provider<NetworkStateService> mNetworkStateProvider) {
        return new TournamentHistoryFragment_MembersInjector(mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider);
    }

    @Override
    public void injectMembers(TournamentHistoryFragment instance) {
        // Each call takes new values from the providers; whether these are shared instances
        // depends on the providers themselves.
        injectMPresenter(instance, this.mPresenterProvider.get());
        injectMAlMedanModel(instance, this.mAlMedanModelProvider.get());
        injectMNetworkState(instance, this.mNetworkStateProvider.get());
    }

    public static void injectMPresenter(TournamentHistoryFragment instance, ITournamentHistoryPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMAlMedanModel(TournamentHistoryFragment instance, AlMedanModel mAlMedanModel) {
        instance.mAlMedanModel = mAlMedanModel;
    }

    public static void injectMNetworkState(TournamentHistoryFragment instance, NetworkStateService mNetworkState) {
        instance.mNetworkState = mNetworkState;
    }
}
