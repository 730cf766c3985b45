/*
 * Takes a boxed Boolean and unboxes it into a primitive field, so passing null throws
 * NullPointerException.
 */
package com.jaldavan.almedan.event;

public class NetworkChangeEvent {
    private boolean mIsInternet;
    public NetworkChangeEvent(Boolean isInternet) {
        this.mIsInternet = isInternet;
    }

    public boolean isInternet() {
        return mIsInternet;
    }
}
