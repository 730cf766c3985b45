/*
 * Request body with one field, avatarId, filled through its setter.
 */
package com.jaldavan.almedan.data.model;

public class AvatarProfileImageRequestPayloadModel {

    private String avatarId;

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }
}
