/*
 * Maps a top-level object with a boolean "success" and a "result" array whose elements each bind
 * to a RandomImagesModel; the list is null when "result" is missing.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RandomImagesResponse implements Serializable {
    public boolean isSuccess() {
        return success;
    }

    @SerializedName("success")
    private boolean success;
    @SerializedName("result")

    private List<RandomImagesModel> randomImagesModelList;
    public List<RandomImagesModel> getRandomImagesModelList() {
        return randomImagesModelList;
    }
}
