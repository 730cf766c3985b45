/*
 * Creates TournamentHistoryPresenter instances from providers of a context, a network endpoint and
 * a model. get builds a new presenter on each call using new provider values and does not cache
 * it. create wraps the providers, and newTournamentHistoryPresenter builds a presenter directly
 * from values already in hand.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TournamentHistoryPresenter_Factory implements Factory<TournamentHistoryPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<NetworkEndPoint> networkEndPointProvider;
    private final Provider<AlMedanModel> alMedanModelProvider;

    public TournamentHistoryPresenter_Factory(Provider<Context> contextProvider, Provider<NetworkEndPoint> networkEndPointProvider, Provider<AlMedanModel> alMedanModelProvider) {
        this.contextProvider = contextProvider;
        this.networkEndPointProvider = networkEndPointProvider;
        this.alMedanModelProvider = alMedanModelProvider;
    }

    /**
     * Two calls return two distinct presenters, so any sharing must come from whatever holds this
     * factory.
     */
    @Override
    public TournamentHistoryPresenter get() {
        return new TournamentHistoryPresenter(this.contextProvider.get(), this.networkEndPointProvider.get(), this.alMedanModelProvider.get());
    }

    public static TournamentHistoryPresenter_Factory create(Provider<Context> contextProvider, Provider<NetworkEndPoint> networkEndPointProvider, Provider<AlMedanModel> alMedanModelProvider) {
        return new TournamentHistoryPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
    }

    public static TournamentHistoryPresenter newTournamentHistoryPresenter(Context context, NetworkEndPoint mNetworkEndPoint, AlMedanModel mAlMedanModel) {
        return new TournamentHistoryPresenter(context, mNetworkEndPoint, mAlMedanModel);
    }
}
