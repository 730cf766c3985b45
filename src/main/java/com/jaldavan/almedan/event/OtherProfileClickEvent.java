/*
 * Holds one int list position, set once in the constructor and read through its getter.
 */
package com.jaldavan.almedan.event;

public class OtherProfileClickEvent {

    private int userListPosition;

    public OtherProfileClickEvent(int userListPosition) {
        this.userListPosition = userListPosition;
    }

    public int getUserListPosition() {
        return userListPosition;
    }
}
