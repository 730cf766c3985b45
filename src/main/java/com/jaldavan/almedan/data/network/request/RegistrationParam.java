/*
 * Request body of username, email and password, all fixed at construction with no checks on the
 * values.
 */
package com.jaldavan.almedan.data.network.request;

public class RegistrationParam {
    private String username;
    private String email;
    private String password;

    public RegistrationParam(String username, String email, String password) {
        this.username = username;
        this.email = email;
        this.password = password;
    }
}
