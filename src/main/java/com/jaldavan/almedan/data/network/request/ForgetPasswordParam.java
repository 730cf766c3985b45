/*
 * Request body with only an email, set after construction; unset it stays null.
 */
package com.jaldavan.almedan.data.network.request;

public class ForgetPasswordParam {
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
