/*
 * Builds CategoryPresenter instances for Dagger. get pulls a context, an endpoint and a model from
 * the stored providers and passes them to the constructor in that order, and create wraps the
 * providers. newCategoryPresenter builds a presenter directly from ready values, with no providers
 * involved.
 */
package com.jaldavan.almedan.presentation.category;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<NetworkEndPoint> networkEndPointProvider;
    private final Provider<AlMedanModel> alMedanModelProvider;

    public CategoryPresenter_Factory(Provider<Context> contextProvider, Provider<NetworkEndPoint> networkEndPointProvider, Provider<AlMedanModel> alMedanModelProvider) {
        this.contextProvider = contextProvider;
        this.networkEndPointProvider = networkEndPointProvider;
        this.alMedanModelProvider = alMedanModelProvider;
    }

    @Override
    public CategoryPresenter get() {
        // Builds a new presenter and asks every provider again on each call; this factory itself
        // caches nothing.
        return new CategoryPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
    }

    public static CategoryPresenter_Factory create(Provider<Context> contextProvider, Provider<NetworkEndPoint> networkEndPointProvider, Provider<AlMedanModel> alMedanModelProvider) {
        return new CategoryPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
    }

    public static CategoryPresenter newCategoryPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        return new CategoryPresenter(context, networkEndPoint, alMedanModel);
    }
}
