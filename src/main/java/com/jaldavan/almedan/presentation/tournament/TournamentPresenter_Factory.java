/*
 * Builds TournamentPresenter instances for Dagger from three providers. get reads a fresh Context,
 * NetworkEndPoint and AlMedanModel on each call and passes them to the presenter constructor in
 * that order.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider for each constructor argument of TournamentPresenter.
 */
public final class TournamentPresenter_Factory implements Factory<TournamentPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<NetworkEndPoint> networkEndPointProvider;
    private final Provider<AlMedanModel> alMedanModelProvider;

    public TournamentPresenter_Factory(Provider<Context> contextProvider, Provider<NetworkEndPoint> networkEndPointProvider, Provider<AlMedanModel> alMedanModelProvider) {
        this.contextProvider = contextProvider;
        this.networkEndPointProvider = networkEndPointProvider;
        this.alMedanModelProvider = alMedanModelProvider;
    }

    /**
     * Returns a new presenter each time. Whether one instance is shared depends on the scope that
     * wraps this factory.
     */
    @Override
    public TournamentPresenter get() {
        return new TournamentPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
    }

    /**
     * Static entry point that wraps the three providers in a new factory.
     */
    public static TournamentPresenter_Factory create(Provider<Context> contextProvider, Provider<NetworkEndPoint> networkEndPointProvider, Provider<AlMedanModel> alMedanModelProvider) {
        return new TournamentPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
    }

    /**
     * Builds a presenter directly from ready-made values instead of providers. The argument order
     * matches the constructor.
     */
    public static TournamentPresenter newTournamentPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        return new TournamentPresenter(context, networkEndPoint, alMedanModel);
    }
}
