/*
 * Holds one package id string, set once and read through its getter.
 */
package com.jaldavan.almedan.event;

public class onCoinsBuyPackageEvent {
    private String packId;

    public onCoinsBuyPackageEvent(String packId) {
        this.packId = packId;
    }

    public String getPackId() {
        return packId;
    }
}
