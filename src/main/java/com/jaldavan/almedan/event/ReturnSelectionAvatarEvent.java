/*
 * Carries one AvatarModel in a public, non-final field, so receivers can read or reassign it.
 */
package com.jaldavan.almedan.event;

import com.jaldavan.almedan.data.model.AvatarModel;

public class ReturnSelectionAvatarEvent {
    public AvatarModel avatarModel;

    public ReturnSelectionAvatarEvent(AvatarModel avatarModel) {
        this.avatarModel = avatarModel;
    }
}
