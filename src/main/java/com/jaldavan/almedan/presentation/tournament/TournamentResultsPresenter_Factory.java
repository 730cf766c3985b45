/*
 * Builds TournamentResultsPresenter instances from a Context provider and an AlMedanModel
 * provider. get() asks both providers and constructs a new presenter on every call. create only
 * wraps the providers, and newTournamentResultsPresenter builds a presenter from values already in
 * hand.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TournamentResultsPresenter_Factory implements Factory<TournamentResultsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AlMedanModel> alMedanModelProvider;

  public TournamentResultsPresenter_Factory(Provider<Context> contextProvider,
      Provider<AlMedanModel> alMedanModelProvider) {
    this.contextProvider = contextProvider;
    this.alMedanModelProvider = alMedanModelProvider;
  }

  @Override
  public TournamentResultsPresenter get() {
    // get() never caches, so any reuse of one presenter has to come from whatever holds this
    // factory.
    return new TournamentResultsPresenter(contextProvider.get(), alMedanModelProvider.get());
  }

  public static TournamentResultsPresenter_Factory create(
      Provider<Context> contextProvider, Provider<AlMedanModel> alMedanModelProvider) {
    return new TournamentResultsPresenter_Factory(contextProvider, alMedanModelProvider);
  }

  /** Proxies {@link TournamentResultsPresenter#TournamentResultsPresenter(Context, AlMedanModel)}. */
  public static TournamentResultsPresenter newTournamentResultsPresenter(Context context,
      AlMedanModel Model) {
    return new TournamentResultsPresenter(context, Model);
  }
}
