/*
 * Callbacks a presenter uses to fill the package grids, stop the progress indicator and confirm a
 * purchase.
 */
package com.jaldavan.almedan.presentation.gold.marketplace;

import com.jaldavan.almedan.data.network.response.PackageResponse;

import java.util.List;

public interface ISpendGoldView
{

    void hideProgressBar();

    void showPackage(List<PackageResponse.PackageResult> result);

    void showSuccessToast();
}
