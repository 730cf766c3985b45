/*
 * Holds a finished game's outcome for both sides: a result string, correct-answer counts and
 * points for this player and the other, and whether the other player withdrew. Every value is set
 * once in the constructor, and no member changes it afterwards. It implements Serializable and all
 * its fields are primitives or String, so the whole object can be written to an object stream.
 * Counts and points are doubles, so callers get fractional values back even for whole numbers.
 */
package com.jaldavan.almedan.data.network.request;

import java.io.Serializable;

public class FinialGameResult implements Serializable {

    private String result;
    private double myTotalCorrectAnswer;
    private double otherTotalCorrectAnswer;
    private double myTotalPoints;
    private double otherTotalPoints;
    private boolean isOtherPlayerWithdrawal;

    public FinialGameResult(String result, double myTotalCorrectAnswer, double otherTotalCorrectAnswer, double myTotalPoints, double otherTotalPoints, boolean isOtherPlayerWithdrawal) {
        this.result = result;
        this.myTotalCorrectAnswer = myTotalCorrectAnswer;
        this.otherTotalCorrectAnswer = otherTotalCorrectAnswer;
        this.myTotalPoints = myTotalPoints;
        this.otherTotalPoints = otherTotalPoints;
        this.isOtherPlayerWithdrawal = isOtherPlayerWithdrawal;
    }

    public boolean isOtherPlayerWithdrawal() {
        return isOtherPlayerWithdrawal;
    }

    public String getResult() {
        return result;
    }

    public double getMyTotalCorrectAnswer() {
        return myTotalCorrectAnswer;
    }

    public double getOtherTotalCorrectAnswer() {
        return otherTotalCorrectAnswer;
    }

    public double getMyTotalPoints() {
        return myTotalPoints;
    }

    public double getOtherTotalPoints() {
        return otherTotalPoints;
    }
}
