/*
 * Callback that reports which category the user picked.
 */
package com.jaldavan.almedan.presentation.category;

import com.jaldavan.almedan.data.model.Category;

public interface CategoriesLisntener {
    void onItemClicked(Category category);
}
