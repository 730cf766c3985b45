/*
 * Serializable statistics attached to a User: level, points, nextLevelXP, game and answer counts,
 * jokersUsed and time.
 */
package com.jaldavan.almedan.data.model;

import java.io.Serializable;

public class Stats implements Serializable {

    private String category;
    private String user;
    /**
     * Numeric fields missing from the JSON stay at 0, since Gson leaves them at their Java
     * defaults.
     */
    private int level;
    private int points;
    private int nextLevelXP;
    private int gamesPlayed;
    private int gamesWon;
    /**
     * Only filled by deserialization; nothing here derives it from gamesWon and gamesPlayed.
     */
    private double winningRation;
    private int correctAnswers;
    private int totalQuestions;
    private int questionsAnswered;
    private int jokersUsed;
    private int time;

    /**
     * category and user have setters but no getters, so they are write-only in this class and stay
     * null unless set or parsed.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getLevel() {
        return level;
    }

    public int getPoints() {
        return points;
    }

    public int getNextLevelXP() {
        return nextLevelXP;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public int getGamesWon() {
        return gamesWon;
    }

    public double getWinningRation() {
        return winningRation;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getQuestionsAnswered() {
        return questionsAnswered;
    }

    public int getJokersUsed() {
        return jokersUsed;
    }

    public int getTime() {
        return time;
    }
}
