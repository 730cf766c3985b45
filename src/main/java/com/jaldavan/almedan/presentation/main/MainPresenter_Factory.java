package com.jaldavan.almedan.presentation.main;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class takes care to pass the required dependencies to the Presenter
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<NetworkEndPoint> networkEndPointProvider;
    private final Provider<AlMedanModel> alMedanModelProvider;

    public MainPresenter_Factory(
            Provider<Context> contextProvider, Provider<NetworkEndPoint> networkEndPointProvider, Provider<AlMedanModel> alMedanModelProvider) {

        this.contextProvider = contextProvider;
        this.networkEndPointProvider = networkEndPointProvider;
        this.alMedanModelProvider = alMedanModelProvider;
    }

    @Override
    public MainPresenter get() {
        // Each call builds a new presenter and asks every provider for a fresh value. The argument
        // order must match the constructor.
        return new MainPresenter(
                contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
    }

    /**
     * Static entry point that wraps the three providers without resolving them.
     */
    public static MainPresenter_Factory create(
            Provider<Context> contextProvider, Provider<NetworkEndPoint> networkEndPointProvider, Provider<AlMedanModel> alMedanModelProvider) {
        return new MainPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
    }

    /**
     * Builds a presenter from ready values, bypassing providers entirely.
     */
    public static MainPresenter newMainPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        return new MainPresenter(context, networkEndPoint, alMedanModel);
    }
}
