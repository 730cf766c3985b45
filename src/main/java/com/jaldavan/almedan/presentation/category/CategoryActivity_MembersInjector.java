/*
 * Fills the injectable fields of a CategoryActivity from four Dagger providers. The constructor or
 * create stores the providers, and injectMembers pulls a value from each one and assigns it.
 * Base-class fields are set first through BaseActivity_MembersInjector, then the activity's own
 * fields. The static inject methods can also be called alone to set a single field.
 */
package com.jaldavan.almedan.presentation.category;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
    private final Provider<AlMedanModel> mAlMedanModelProvider;
    private final Provider<NetworkEndPoint> mNetworkEndPointProvider;
    private final Provider<NetworkStateService> mNetworkStateProvider;
    private final Provider<ICategoryPresenter> mPresenterProvider;

    public CategoryActivity_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider, Provider<NetworkEndPoint> mNetworkEndPointProvider, Provider<NetworkStateService> mNetworkStateProvider, Provider<ICategoryPresenter> mPresenterProvider) {
        this.mAlMedanModelProvider = mAlMedanModelProvider;
        this.mNetworkEndPointProvider = mNetworkEndPointProvider;
        this.mNetworkStateProvider = mNetworkStateProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CategoryActivity> create(Provider<AlMedanModel> mAlMedanModelProvider, Provider<NetworkEndPoint> mNetworkEndPointProvider, Provider<NetworkStateService> mNetworkStateProvider, Provider<ICategoryPresenter> mPresenterProvider) {
        return new CategoryActivity_MembersInjector(mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(CategoryActivity instance) {
        // The model and network-state providers are asked again below for the activity's own
        // fields, so the base and subclass fields hold the same object only if those providers
        // hand out one shared instance.
        BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
        BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
        BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
        injectMAlMedanModel(instance, mAlMedanModelProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMNetworkState(instance, mNetworkStateProvider.get());
    }

    /**
     * Assigns the field directly, so mAlMedanModel on the activity must be visible to this package
     * and cannot be private.
     */
    public static void injectMAlMedanModel(CategoryActivity instance, AlMedanModel mAlMedanModel) {
        instance.mAlMedanModel = mAlMedanModel;
    }

    public static void injectMPresenter(CategoryActivity instance, ICategoryPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMNetworkState(CategoryActivity instance, NetworkStateService mNetworkState) {
        instance.mNetworkState = mNetworkState;
    }
}
