/*
 * Holds one immutable coin store package: a display title, an ID, the counts of second-chance,
 * fifty-fifty and correct-answer items, a coin amount, an offer flag and a price. All of these are
 * fixed at construction and read through getters.
 */
package com.jaldavan.almedan.presentation.gold.store;

public class BuyCoinsPackages {
    private final String title;
    private final String ID;
    private final int second_chance_count;
    private final int fifty_fifty_count;
    private final int correct_answer_count;
    private final int coins_count;
    private final boolean isOffer;
    private final Float packagePrice;

    public BuyCoinsPackages(String title, String ID, int second_chance_count, int fifty_fifty_count, int correct_answer_count, int coins_count, boolean isOffer, Float packagePrice) {
        this.title = title;
        this.ID = ID;
        this.second_chance_count = second_chance_count;
        this.fifty_fifty_count = fifty_fifty_count;
        this.correct_answer_count = correct_answer_count;
        this.coins_count = coins_count;
        this.isOffer = isOffer;
        this.packagePrice = packagePrice;
    }

    public int getSecond_chance_count() {
        return second_chance_count;
    }

    public int getFifty_fifty_count() {
        return fifty_fifty_count;
    }

    public int getCorrect_answer_count() {
        return correct_answer_count;
    }

    public int getCoins_count() {
        return coins_count;
    }

    public boolean isOffer() {
        return isOffer;
    }

    /**
     * Unboxes the Float price to double, so a package built with a null price throws
     * NullPointerException here. The value 0.99f widens to about 0.9900000095, not exactly 0.99.
     */
    public double getPackagePrice() {
        return packagePrice;
    }

    public String getTitle() {
        return title;
    }

    public String getID() {
        return ID;
    }
}
