/*
 * Request body of a provider, its token and an appId, all fixed at construction.
 */
package com.jaldavan.almedan.data.network.request;

public class UserFacebookParam {
    private String provider;
    private String token;
    private String appId;

    public UserFacebookParam(String provider, String token, String appId) {
        this.provider = provider;
        this.token = token;
        this.appId = appId;
    }
}
