/*
 * Request body pairing a facebookId with a token, both fixed at construction.
 */
package com.jaldavan.almedan.data.network.request;

public class RegistrationFaceBookParam {
    private String facebookId;
    private String token;

    public RegistrationFaceBookParam(String facebookId, String token) {
        this.facebookId = facebookId;
        this.token = token;
    }
}
