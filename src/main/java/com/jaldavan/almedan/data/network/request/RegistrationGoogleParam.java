/*
 * Request body carrying only an idToken, fixed at construction.
 */
package com.jaldavan.almedan.data.network.request;

public class RegistrationGoogleParam {
    private String idToken;

    public RegistrationGoogleParam(String idToken) {
        this.idToken = idToken;
    }
}
