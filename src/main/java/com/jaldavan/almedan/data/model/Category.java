/*
 * Serializable category built from an id, a CategoryName, a CategoryDescription and an
 * imageResorce int, all fixed after construction.
 */
package com.jaldavan.almedan.data.model;

import java.io.Serializable;

public class Category implements Serializable {

    private String id;
    private CategoryName name;
    private CategoryDescription description;
    private int imageResorce;

    /**
     * Stores the arguments as given with no null checks, so getName() or getDescription() can
     * return null.
     */
    public Category(String id, CategoryName name, CategoryDescription description, int imageResorce) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageResorce = imageResorce;
    }

    public String getId() {
        return id;
    }

    public CategoryName getName() {
        return name;
    }

    public CategoryDescription getDescription() {
        return description;
    }

    public int getImageResorce() {
        return imageResorce;
    }
}
