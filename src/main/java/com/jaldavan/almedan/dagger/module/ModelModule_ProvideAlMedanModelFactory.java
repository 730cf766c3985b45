/*
 * Dagger factory that supplies AlMedanModel from a ModelModule instance. get() delegates to the
 * static proxy, which calls provideAlMedanModel and checks the result.
 */
package com.jaldavan.almedan.dagger.module;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideAlMedanModelFactory implements Factory<AlMedanModel> {
  private final ModelModule module;

  public ModelModule_ProvideAlMedanModelFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public AlMedanModel get() {
    return proxyProvideAlMedanModel(module);
  }

  public static ModelModule_ProvideAlMedanModelFactory create(ModelModule module) {
    return new ModelModule_ProvideAlMedanModelFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null.
   */
  public static AlMedanModel proxyProvideAlMedanModel(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAlMedanModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
