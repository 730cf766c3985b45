/*
 * Builds AddFromAddressBookPresenter for Dagger from three providers stored at construction. Each
 * get asks every provider for its current value and builds a new presenter. The static create and
 * newAddFromAddressBookPresenter methods build the factory or the presenter directly, without an
 * instance of this class.
 */
package com.jaldavan.almedan.presentation.following.add.address_book;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFromAddressBookPresenter_Factory implements Factory<AddFromAddressBookPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEndPoint> networkEndPointProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public AddFromAddressBookPresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.networkEndPointProvider = networkEndPointProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public AddFromAddressBookPresenter get() {
    // The providers are read in the order of the presenter's constructor parameters: context,
    // endpoint, then model.
    return new AddFromAddressBookPresenter(contextProvider.get(), networkEndPointProvider.get(), alMedanModelProvider.get());
  }

  public static AddFromAddressBookPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEndPoint> networkEndPointProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    return new AddFromAddressBookPresenter_Factory(contextProvider, networkEndPointProvider, alMedanModelProvider);
  }

  public static AddFromAddressBookPresenter newAddFromAddressBookPresenter(Context context,
      NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
    return new AddFromAddressBookPresenter(context, networkEndPoint, alMedanModel);
  }
}
