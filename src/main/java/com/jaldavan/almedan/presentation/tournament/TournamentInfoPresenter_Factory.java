/*
 * Builds TournamentInfoPresenter instances for Dagger, reading a fresh Context and AlMedanModel
 * from their providers on each get call.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TournamentInfoPresenter_Factory implements Factory<TournamentInfoPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<AlMedanModel> alMedanModelProvider;

    public TournamentInfoPresenter_Factory(Provider<Context> contextProvider, Provider<AlMedanModel> alMedanModelProvider) {
        this.contextProvider = contextProvider;
        this.alMedanModelProvider = alMedanModelProvider;
    }

    /**
     * Every call builds a new presenter from the current provider values. Any sharing of one
     * instance has to come from the scope that wraps this factory.
     */
    @Override
    public TournamentInfoPresenter get() {
        return new TournamentInfoPresenter(contextProvider.get(), alMedanModelProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static TournamentInfoPresenter_Factory create(Provider<Context> contextProvider, Provider<AlMedanModel> alMedanModelProvider) {
        return new TournamentInfoPresenter_Factory(contextProvider, alMedanModelProvider);
    }

    /**
     * Builds a presenter directly from ready-made values, without going through providers.
     */
    public static TournamentInfoPresenter newTournamentInfoPresenter(Context context, AlMedanModel alMedanModel) {
        return new TournamentInfoPresenter(context, alMedanModel);
    }
}
