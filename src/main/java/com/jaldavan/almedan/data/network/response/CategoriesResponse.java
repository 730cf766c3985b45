/*
 * Envelope with a list of Category; Gson builds them without running their constructor, so a
 * missing imageResorce stays 0.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.Category;

import java.util.List;

public class CategoriesResponse extends BaseResponse {

    private List<Category> result;

    public List<Category> getResult() {
        return result;
    }
}
