// Stand-in for Google Play Billing's SkuDetails (billing 3.x API, not served here): a product, known here
// only by its id and type.
package com.android.billingclient.api;

public class SkuDetails {
    final String sku;
    final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }
}
