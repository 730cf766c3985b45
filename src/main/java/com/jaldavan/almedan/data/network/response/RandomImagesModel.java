/*
 * Holds a list of image strings from the "randomImages" key and a usingCount counter, together
 * with string constants for a table name and three keys.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RandomImagesModel {

   public static final String TABLE="RandomImagesModel";
    public static final String KEY_IMAGE_ID="KEY_IMAGE_ID";
    public static final String KEY_IMAGE="KEY_IMAGE";
    public static final String KEY_USING_COUNT="KEY_USING_COUNT";


    @SerializedName("randomImages")
    private List<String> imagesList;
   private int usingCount=0;

    public int getUsingCount() {
        return usingCount;
    }

    public void setUsingCount(int usingCount) {
        this.usingCount = usingCount;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }
}
