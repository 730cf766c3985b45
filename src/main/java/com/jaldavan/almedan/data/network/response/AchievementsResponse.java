/*
 * Wraps a list of achievement entries together with a success flag, both filled by Gson from the
 * keys success and result.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AchievementsResponse implements Serializable {

    @SerializedName("success")
    private boolean success;

    /**
     * This field is null, not an empty list, when the reply has no result key.
     */
    @SerializedName("result")
    private List<AchievementItemModel> AchievementList;

    public boolean isSuccess() {
        return success;
    }

    public List<AchievementItemModel> getAchievementList() {
        return AchievementList;
    }
}
