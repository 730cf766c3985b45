/*
 * Carries a success flag and an untyped result, which Gson fills with a generic map, list, string,
 * number, boolean or null, depending on the JSON.
 */
package com.jaldavan.almedan.data.network.response;

public class AddPhoneResponse {
    private boolean success;
    private Object result;

    public boolean isSuccess() {
        return success;
    }

    public Object getResult() {
        return result;
    }
}
