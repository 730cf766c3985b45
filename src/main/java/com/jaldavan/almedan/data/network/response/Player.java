/*
 * Holds a player's identity, picture and flags, bound by field name from JSON or built directly
 * through the constructor.
 */
package com.jaldavan.almedan.data.network.response;

import java.io.Serializable;

public class Player implements Serializable {
    private String id;
    private String username;
    private String countryCode;
    private String gender;
    private String pictureUri;
    private boolean isReal;
    /**
     * An int, not a boolean; 0 when the key is missing.
     */
    private int isOnLine;

    /**
     * Leaves gender null and isOnLine 0. Gson finds no no-argument constructor here, so it skips
     * this one and fills the fields from JSON.
     */
    public Player(String id,String username,String countryCode,String pictureUri,boolean isReal) {
        this.id = id;
        this.username = username;
        this.countryCode = countryCode;
        this.pictureUri = pictureUri;
        this.isReal = isReal;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getGender() {
        return gender;
    }

    public String getPictureUri() {
        return pictureUri;
    }

    public int getIsOnLine() {
        return isOnLine;
    }

    public boolean isReal() {
        return isReal;
    }
}
