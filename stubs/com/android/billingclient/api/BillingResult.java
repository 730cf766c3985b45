// Stand-in for Google Play Billing's BillingResult (billing 3.x API, not served here): the response code
// of a billing call.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
