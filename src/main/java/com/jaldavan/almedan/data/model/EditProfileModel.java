/*
 * Write-only request body for editing a profile: four strings set one by one, with no getters.
 */
package com.jaldavan.almedan.data.model;

public class EditProfileModel {

    /**
     * Gson leaves null fields out of the JSON by default, so fields never set are not sent.
     */
    private String username;
    private String userLogin;
    private String countryCode;
    private String gender;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
