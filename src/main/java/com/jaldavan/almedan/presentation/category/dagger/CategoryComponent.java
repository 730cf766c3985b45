/*
 * Declares the CategoryScope component that injects CategoryActivity, taking shared objects from
 * AppComponent and the presenter binding from CategoryModule.
 */
package com.jaldavan.almedan.presentation.category.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.category.CategoryActivity;

import dagger.Component;

@CategoryScope
@Component(
        dependencies = AppComponent.class,
        modules = CategoryModule.class
)
public interface CategoryComponent {
    void inject(CategoryActivity activity);
}
