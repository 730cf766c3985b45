/*
 * Holds one int position, set once and read through its getter.
 */
package com.jaldavan.almedan.event;

public class CountrySelectedEvent {
    private int position;

    public CountrySelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
