/*
 * Fills a CategoriesListActivity's injected fields for Dagger: first the three fields declared on
 * BaseActivity, through BaseActivity_MembersInjector, and then the activity's own mAlMedanModel.
 * Each provider is asked for its value when injectMembers runs, not when the injector is built.
 */
package com.jaldavan.almedan.presentation.category.categories_list;

import com.jaldavan.almedan.base.BaseActivity_MembersInjector;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesListActivity_MembersInjector implements MembersInjector<CategoriesListActivity> {
  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkEndPoint> mNetworkEndPointProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public CategoriesListActivity_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkEndPointProvider = mNetworkEndPointProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<CategoriesListActivity> create(
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkEndPoint> mNetworkEndPointProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new CategoriesListActivity_MembersInjector(
        mAlMedanModelProvider, mNetworkEndPointProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(CategoriesListActivity instance) {
    BaseActivity_MembersInjector.injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    BaseActivity_MembersInjector.injectMNetworkEndPoint(instance, mNetworkEndPointProvider.get());
    BaseActivity_MembersInjector.injectMNetworkState(instance, mNetworkStateProvider.get());
    // mAlMedanModelProvider.get() is called twice, once for the base class field and once for this
    // class's field; whether both get the same object depends on how that provider is scoped.
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * shares its package.
   */
  public static void injectMAlMedanModel(
      CategoriesListActivity instance, AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }
}
