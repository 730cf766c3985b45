/*
 * Sets the fragment's AlMedanModel field from a Provider. create wraps the provider, injectMembers
 * takes one value from it on each call, and the static setter writes that value straight into the
 * package-visible field.
 */
package com.jaldavan.almedan.presentation.category.categories_list;

import com.jaldavan.almedan.data.model.AlMedanModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesListFragment_MembersInjector implements MembersInjector<CategoriesListFragment> {
    private final Provider<AlMedanModel> mAlMedanModelProvider;

    public CategoriesListFragment_MembersInjector(Provider<AlMedanModel> mAlMedanModelProvider) {
        this.mAlMedanModelProvider = mAlMedanModelProvider;
    }

    public static MembersInjector<CategoriesListFragment> create(
            Provider<AlMedanModel> mAlMedanModelProvider) {
        return new CategoriesListFragment_MembersInjector(mAlMedanModelProvider);
    }

    @Override
    public void injectMembers(CategoriesListFragment instance) {
        // A new get() happens on every injection, so whether instances are shared depends on the
        // provider's scope.
        injectMAlMedanModel(instance, mAlMedanModelProvider.get());
    }

    public static void injectMAlMedanModel(
            CategoriesListFragment instance, AlMedanModel mAlMedanModel) {
        instance.mAlMedanModel = mAlMedanModel;
    }
}
