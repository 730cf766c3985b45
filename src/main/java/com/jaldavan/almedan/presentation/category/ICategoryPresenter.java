/*
 * Lists the operations a category screen calls on its presenter, keyed by category id.
 */
package com.jaldavan.almedan.presentation.category;

public interface ICategoryPresenter {
    void load(String Cid);
    void attachView(ICategoryView iCategoryView);
    void detachView();
    void loadCategoryState(String Cid);
}
