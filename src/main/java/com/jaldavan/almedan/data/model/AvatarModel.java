/*
 * Serializable avatar entry: an img int, a display name and the avatarId, with a mutable selected
 * flag.
 */
package com.jaldavan.almedan.data.model;

import java.io.Serializable;

public class AvatarModel implements Serializable {

    private int img;
    private String name;
    private String avatarId;
    /**
     * Not set by the constructor, so every new AvatarModel starts unselected until
     * setSelected(true) is called.
     */
    private boolean selected;

    public AvatarModel(int img, String name, String avatarId) {
        this.img = img;
        this.name = name;
        this.avatarId = avatarId;
    }

    public int getImg() {
        return img;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
