// Stand-in for Google Play Billing's PurchaseHistoryRecord (billing 3.x API, not served here): a past
// purchase read from the store's JSON ("productId", "purchaseToken"). The stand-in BillingClient reports
// no history, so it never makes one.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final JSONObject json;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        json = new JSONObject(jsonPurchaseInfo);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }
}
