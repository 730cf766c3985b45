/*
 * Purchase request body: transID and purchaseToken, each set separately; unset fields stay null
 * and Gson leaves them out.
 */
package com.jaldavan.almedan.data.network.request;

public class TransObject {
    private String transID;
    private String purchaseToken;

    public void setTransID(String transID) {
        this.transID = transID;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
