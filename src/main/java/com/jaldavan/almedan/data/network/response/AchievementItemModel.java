/*
 * Describes one achievement entry for a player as Gson reads it: progress numbers, reward details
 * and a nested achive object holding the achievement's own definition. Every field is read-only
 * after parsing, since only getters are exposed.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AchievementItemModel implements Serializable {
    @SerializedName("player")
    private String player;

    /**
     * status is a double, so a fractional progress value is kept. The count fields below are int,
     * and Gson fails the whole parse if the JSON gives them a number with a fractional part.
     */
    @SerializedName("status")
    private double status;


    @SerializedName("id")
    private String id;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("completedDate")
    private String completedDate;

    @SerializedName("currentValue")
    private int currentValue;

    @SerializedName("nextValue")
    private int nextValue;


    @SerializedName("nextEarnBadge")
    private String nextEarnBadge;

    @SerializedName("nextEarnCoins")
    private int nextEarnCoins;

    /**
     * Mapped from the JSON key achive exactly as spelled. If that key is missing, getAchiveModel
     * returns null.
     */
    @SerializedName("achive")
    private AchiveModel achiveModel;

    /**
     * A non-static inner class, so each instance belongs to an outer AchievementItemModel. Its
     * fields default to 0, false or null for any keys the JSON leaves out.
     */
    public class AchiveModel{
        @SerializedName("firstValue")
        private double  firstValue;

        @SerializedName("firstEarnValue")
        private double  firstEarnValue;


        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private int type;

        @SerializedName("isLevels")
        private boolean isLevels;

        public double getFirstEarnValue() {
            return firstEarnValue;
        }

        public double getFirstValue() {
            return firstValue;
        }

        public boolean isLevels() {
            return isLevels;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

    }

    public String getPlayer() {
        return player;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public double getStatus() {
        return status;
    }

    public String getNextEarnBadge() {
        return nextEarnBadge;
    }

    public int getNextEarnCoins() {
        return nextEarnCoins;
    }

    public int getNextValue() {
        return nextValue;
    }

    public String getId() {
        return id;
    }

    public AchiveModel getAchiveModel() {
        return achiveModel;
    }
}
