/*
 * Carries one AvatarModel in a public final field; the reference cannot be reassigned after
 * construction.
 */
package com.jaldavan.almedan.event;

import com.jaldavan.almedan.data.model.AvatarModel;

public class SelectionAvatarResultEvent {
    public final AvatarModel avatarModel;
    public SelectionAvatarResultEvent(AvatarModel avatarModel) {
        this.avatarModel = avatarModel;
    }
}
