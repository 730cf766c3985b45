/*
 * Holds a description as two strings, en and ar, fixed at construction.
 */
package com.jaldavan.almedan.data.model;

import java.io.Serializable;

public class CategoryDescription implements Serializable {

    private String en;
    private String ar;

    public CategoryDescription(String en, String ar) {
        this.en = en;
        this.ar = ar;
    }

    public String getAr() {
        return ar;
    }
}
