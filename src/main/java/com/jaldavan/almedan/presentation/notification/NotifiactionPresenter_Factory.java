package com.jaldavan.almedan.presentation.notification;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.memoryCash.MemoryCacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class takes care to pass the required dependencies to the Presenter
 */
public final class NotifiactionPresenter_Factory implements Factory<NotifiactionPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<NetworkEndPoint> networkEndPointProvider;
    private final Provider<AlMedanModel> alMedanModelProvider;
    private final Provider<MemoryCacheManager> memoryCachManagerProvider;

    public NotifiactionPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<NetworkEndPoint> networkEndPointProvider,
            Provider<AlMedanModel> alMedanModelProvider,
            Provider<MemoryCacheManager> memoryCachManagerProvider) {

        this.contextProvider = contextProvider;
        this.networkEndPointProvider = networkEndPointProvider;
        this.alMedanModelProvider = alMedanModelProvider;
        this.memoryCachManagerProvider = memoryCachManagerProvider;
    }

    @Override
    public NotifiactionPresenter get() {
        return new NotifiactionPresenter(
                contextProvider.get(),
                networkEndPointProvider.get(),
                alMedanModelProvider.get(),
                memoryCachManagerProvider.get());
    }

    public static NotifiactionPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<NetworkEndPoint> networkEndPointProvider,
            Provider<AlMedanModel> alMedanModelProvider,
            Provider<MemoryCacheManager> memoryCachManagerProvider) {
        return new NotifiactionPresenter_Factory(
                contextProvider, networkEndPointProvider, alMedanModelProvider, memoryCachManagerProvider);
    }

    public static NotifiactionPresenter newNotifiactionPresenter(
            Context context,
            NetworkEndPoint networkEndPoint,
            AlMedanModel alMedanModel,
            MemoryCacheManager memoryCachManager) {
        return new NotifiactionPresenter(
                context, networkEndPoint, alMedanModel, memoryCachManager);
    }
}
