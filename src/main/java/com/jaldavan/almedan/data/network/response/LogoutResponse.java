/*
 * Holds a logout reply: a success flag and a plain string result.
 */
package com.jaldavan.almedan.data.network.response;

public class LogoutResponse {
    private boolean success;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
