/*
 * Counts how many of each joker type a user holds, one int per type. On a new instance all three
 * counts are 0, as with the JokerBalance that ModelModule attaches to its fixed user.
 */
package com.jaldavan.almedan.data.model;

public class JokerBalance {

    private int cheat;
    private int fifty_fifty;
    private int redemption;

    public int getCheat() {
        return cheat;
    }

    public void setCheat(int cheat) {
        this.cheat = cheat;
    }

    public int getFifty_fifty() {
        return fifty_fifty;
    }

    public void setFifty_fifty(int fifty_fifty) {
        this.fifty_fifty = fifty_fifty;
    }

    public int getRedemption() {
        return redemption;
    }

    public void setRedemption(int redemption) {
        this.redemption = redemption;
    }
}
