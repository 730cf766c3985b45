/*
 * Request body pairing a phone number with a language string, both fixed at construction.
 */
package com.jaldavan.almedan.data.network.request;

public class PhoneParam {
    private String phoneNumber;
    private String language;

    public PhoneParam(String phoneNumber, String language) {
        this.phoneNumber = phoneNumber;
        this.language = language;
    }
}
