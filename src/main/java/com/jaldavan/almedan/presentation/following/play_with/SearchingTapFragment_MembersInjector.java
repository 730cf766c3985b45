/*
 * Dagger members injector for SearchingTapFragment: it keeps one provider per injected field and,
 * in injectMembers, takes a value from each and assigns it straight to the fragment's
 * package-visible field. The order is model, endpoint, then network state, and each provider is
 * asked once per injection. The static inject methods set a single field on a given fragment, and
 * create builds the injector from three providers.
 */
package com.jaldavan.almedan.presentation.following.play_with;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchingTapFragment_MembersInjector implements MembersInjector<SearchingTapFragment> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public SearchingTapFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<SearchingTapFragment> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new SearchingTapFragment_MembersInjector(mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(SearchingTapFragment instance) {
    // The fragment has to be injected before it uses mNetworkState or builds its presenter, as
    // onCreateView does.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  public static void injectMAlMedanModel(SearchingTapFragment instance,
      AlMedanModel mAlMedanModel) {
    // Plain field assignment, which only works because the fields are not private.
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkEndPoint(SearchingTapFragment instance,
      NetworkEndPoint mNetworkEndPoint) {
    instance.mNetworkEndPoint = mNetworkEndPoint;
  }

  public static void injectMNetworkState(SearchingTapFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
