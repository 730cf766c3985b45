/*
 * Contract a gold-spending screen uses to attach itself, load packages and buy one.
 */
package com.jaldavan.almedan.presentation.gold.marketplace;

public interface ISpendGoldPresenter
{

    void attachView(ISpendGoldView mView);

    void detachView();

    void loadPackage();

    void buyPackage(String packId);
}
