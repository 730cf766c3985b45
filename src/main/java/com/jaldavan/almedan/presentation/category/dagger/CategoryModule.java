/*
 * Makes Dagger satisfy requests for ICategoryPresenter with the injectable CategoryPresenter, so
 * the activity depends only on the interface.
 */
package com.jaldavan.almedan.presentation.category.dagger;

import com.jaldavan.almedan.presentation.category.CategoryPresenter;
import com.jaldavan.almedan.presentation.category.ICategoryPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CategoryModule {

    @Binds public abstract ICategoryPresenter bindCategoryPresenter(CategoryPresenter presenter);
}
