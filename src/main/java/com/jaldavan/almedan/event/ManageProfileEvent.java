/*
 * Holds one boolean flag set at construction; it has no setter, so the flag keeps its value.
 */
package com.jaldavan.almedan.event;

public class ManageProfileEvent {
    private boolean isComeFromRegiseration;

    public ManageProfileEvent(boolean isComeFromRegiseration) {
        this.isComeFromRegiseration = isComeFromRegiseration;
    }

    public boolean isComeFromRegiseration() {
        return isComeFromRegiseration;
    }
}
