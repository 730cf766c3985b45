/*
 * Holds one long time value, set once and read through its getter.
 */
package com.jaldavan.almedan.event;

public class BoosterXTimeOut {
    private long availableTime;
    public BoosterXTimeOut(long availableTime){
        this.availableTime=availableTime;
    }

    public long getAvailableTime() {
        return availableTime;
    }
}
