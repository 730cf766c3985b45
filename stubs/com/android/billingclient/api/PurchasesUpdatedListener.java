// Stand-in for Google Play Billing's PurchasesUpdatedListener (billing 3.x API, not served here): told how
// a purchase flow ended, with the purchases it made (null if none).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
