/*
 * Fills the three injected fields of SendQuestionReportActivity from Dagger providers. The
 * component passes an activity to injectMembers. That method first sets the matching fields
 * declared in BaseActivity through that class's injector, and then sets this activity's own fields
 * through the static helpers below. Every assignment takes the value from its own get() call on
 * the provider.
 */
package com.jaldavan.almedan.presentation.game;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendQuestionReportActivity_MembersInjector implements MembersInjector<SendQuestionReportActivity> {
    private final Provider<AlMedanModel> mAlMedanModelProvider;
    private final Provider<NetworkEndPoint> mNetworkEndPointProvider;
    private final Provider<NetworkStateService> mNetworkStateProvider;

    /**
     * The providers are stored here but not resolved; nothing is fetched from them until
     * injectMembers runs.
     */
    public SendQuestionReportActivity_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
                                                    Provider<NetworkEndPoint> mNetworkEndPointProvider,
                                                    Provider<NetworkStateService> mNetworkStateProvider) {
        this.mAlMedanModelProvider = mAlMedanModelProvider;
        this.mNetworkEndPointProvider = mNetworkEndPointProvider;
        this.mNetworkStateProvider = mNetworkStateProvider;
    }

    public static MembersInjector<SendQuestionReportActivity> create(Provider<AlMedanModel> mAlMedanModelProvider,
                                                                   Provider<NetworkEndPoint> mNetworkEndPointProvider,
                                                                   Provider<NetworkStateService> mNetworkStateProvider) {
        return new SendQuestionReportActivity_MembersInjector(mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
    }

    @Override
    public void injectMembers(SendQuestionReportActivity instance) {
        // The base-class fields are set first, and the three lines after this set this activity's
        // fields of the same names with a second get() on each provider.
        BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
        BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
        BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
        injectMAlMedanModel(instance, mAlMedanModelProvider.get());
        injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
        injectMNetworkState(instance, mNetworkStateProvider.get());
    }

    /**
     * These static helpers write straight into the activity's fields, so those fields must not be
     * private and this class must stay in the activity's package.
     */
    public static void injectMAlMedanModel(SendQuestionReportActivity instance, AlMedanModel mAlMedanModel) {
        instance.mAlMedanModel = mAlMedanModel;
    }

    public static void injectMNetworkEndPoint(SendQuestionReportActivity instance, NetworkEndPoint mNetworkEndPoint) {
        instance.mNetworkEndPoint = mNetworkEndPoint;
    }

    public static void injectMNetworkState(SendQuestionReportActivity instance, NetworkStateService mNetworkState) {
        instance.mNetworkState = mNetworkState;
    }
}
