/*
 * Maps three champion flags held as strings under "weekly", "global" and "daily".
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserChampionData implements Serializable {

    public String getWeekly() {
        return weekly;
    }

    public String getGlobal() {
        return global;
    }

    public String getDaily() {
        return daily;
    }

    /**
     * Each flag starts as the string "false", so when Gson builds the object through its no-arg
     * constructor, a missing key leaves "false" rather than null.
     */
    @SerializedName("weekly")
    private String weekly="false";
    @SerializedName("global")
    private String global="false";
    @SerializedName("daily")
    private String daily="false";
}
