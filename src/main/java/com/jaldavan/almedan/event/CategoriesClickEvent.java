/*
 * Holds one Category set at construction. Serializing an instance succeeds only if that Category
 * is itself serializable or null.
 */
package com.jaldavan.almedan.event;

import com.jaldavan.almedan.data.model.Category;

import java.io.Serializable;

public class CategoriesClickEvent implements Serializable {
    private Category category;

    public CategoriesClickEvent(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }
}
