/*
 * One badge as parsed into MyProfileResponse; only its id is kept.
 */
package com.jaldavan.almedan.data.model;

public class UserBadges {

    private String id;

    public String getId() {
        return id;
    }
}
