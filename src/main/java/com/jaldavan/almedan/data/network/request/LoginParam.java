/*
 * Holds a provider name, one field that accepts either an email or a login name, and a password
 * for login.
 */
package com.jaldavan.almedan.data.network.request;

public class LoginParam {
    private String provider;
    private String emailOrUserLogin;
    private String password;


    public LoginParam(String provider, String emailOrUserLogin, String password) {
        this.provider = provider;
        this.emailOrUserLogin = emailOrUserLogin;
        this.password = password;
    }
}
