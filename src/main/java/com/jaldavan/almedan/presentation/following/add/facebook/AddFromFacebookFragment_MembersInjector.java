/*
 * Dagger member injector for AddFromFacebookFragment. It holds one Provider per @Inject field, and
 * injectMembers pulls a value from each provider and writes it straight into the fragment's field.
 * The static inject methods let a component set a single field without needing an instance of this
 * class.
 */
package com.jaldavan.almedan.presentation.following.add.facebook;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFromFacebookFragment_MembersInjector implements MembersInjector<AddFromFacebookFragment> {
  private final Provider<IAddFromFacebookPresenter> mPresenterProvider;

  private final Provider<AlMedanModel> mAlMedanModelProvider;

  private final Provider<NetworkStateService> mNetworkStateProvider;

  public AddFromFacebookFragment_MembersInjector(
      Provider<IAddFromFacebookPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAlMedanModelProvider = mAlMedanModelProvider;
    this.mNetworkStateProvider = mNetworkStateProvider;
  }

  public static MembersInjector<AddFromFacebookFragment> create(
      Provider<IAddFromFacebookPresenter> mPresenterProvider,
      Provider<AlMedanModel> mAlMedanModelProvider,
      Provider<NetworkStateService> mNetworkStateProvider) {
    return new AddFromFacebookFragment_MembersInjector(mPresenterProvider, mAlMedanModelProvider, mNetworkStateProvider);
  }

  @Override
  public void injectMembers(AddFromFacebookFragment instance) {
    // Fields are filled in declaration order. Whether each get() builds a new object or returns a
    // shared one depends on the provider passed in.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    injectMNetworkState(instance, mNetworkStateProvider.get());
  }

  /**
   * Assigns the field directly, which only compiles because mPresenter is package-private and in
   * the same package; making it private would break this.
   */
  public static void injectMPresenter(AddFromFacebookFragment instance,
      IAddFromFacebookPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAlMedanModel(AddFromFacebookFragment instance,
      AlMedanModel mAlMedanModel) {
    instance.mAlMedanModel = mAlMedanModel;
  }

  public static void injectMNetworkState(AddFromFacebookFragment instance,
      NetworkStateService mNetworkState) {
    instance.mNetworkState = mNetworkState;
  }
}
