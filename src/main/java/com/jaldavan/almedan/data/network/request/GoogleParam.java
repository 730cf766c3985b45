/*
 * Pairs a provider name with a Google token as the fields of a sign-in request.
 */
package com.jaldavan.almedan.data.network.request;

public class GoogleParam {
    private String provider;
    private String googleToken;

    public GoogleParam(String provider, String googleToken) {
        this.provider = provider;
        this.googleToken = googleToken;
    }
}
