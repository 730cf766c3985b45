/*
 * Holds one question parsed by Gson: its id, text, optional image URL and an "options" list, where
 * each option has an id, a correct-answer flag and text. Beside the parsed fields it carries
 * client-side state in paired "my" and "other player" fields (points, progress values, chosen
 * answer ids), a Bitmap and a list of strings. None of those state fields has @SerializedName, so
 * Gson binds them by their Java field names. setServerPositionsToOptions stamps each option with
 * its list index once the options exist. TextInLangauge wraps the text found under the "ar" key.
 */
package com.jaldavan.almedan.data.network.response;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionModel implements Serializable {
    @SerializedName("_id")
    private String id;
    /**
     * Points and progress for each side are separate fields that nothing here writes except the
     * setters, so the getters return 0 until a setter runs.
     */
    private double myPoints;
    private int myProgressValue;
    private double otherPlayerPoints;
    private int otherPlayerProgressValue;
    /**
     * Starts at -1 rather than the int default 0, so an answer id of 0 can be told apart from one
     * never set.
     */
    private int myAnswerId=-1;
    private int otherPlayerAnswerId=-1;
    private Bitmap imageViaBitMap;
   /**
    * Starts as an empty list rather than null, so it can be iterated before any setter runs;
    * setAssistancesList replaces the reference instead of copying.
    */
   private ArrayList<String> assistancesList=new ArrayList<>();
    public void setId(String id) {
        this.id = id;
    }

    public double getMyPoints() {
        return myPoints;
    }

    public void setMyPoints(double myPoints) {
        this.myPoints = myPoints;
    }

    public int getMyProgressValue() {
        return myProgressValue;
    }

    public void setMyProgressValue(int myProgressValue) {
        this.myProgressValue = myProgressValue;
    }

    public int getOtherPlayerProgressValue() {
        return otherPlayerProgressValue;
    }

    public void setOtherPlayerProgressValue(int otherPlayerProgressValue) {
        this.otherPlayerProgressValue = otherPlayerProgressValue;
    }

    public double getOtherPlayerPoints() {
        return otherPlayerPoints;
    }

    public void setOtherPlayerPoints(double otherPlayerPoints) {
        this.otherPlayerPoints = otherPlayerPoints;
    }

    public int getMyAnswerId() {
        return myAnswerId;
    }

    public void setMyAnswerId(int myAnswerId) {
        this.myAnswerId = myAnswerId;
    }

    public int getOtherPlayerAnswerId() {
        return otherPlayerAnswerId;
    }

    public void setOtherPlayerAnswerId(int otherPlayerAnswerId) {
        this.otherPlayerAnswerId = otherPlayerAnswerId;
    }

    public ArrayList<String> getAssistancesList() {
        return assistancesList;
    }

    public void setAssistancesList(ArrayList<String> assistancesList) {
        this.assistancesList = assistancesList;
    }

    public Bitmap getBitmap() {
        return imageViaBitMap;
    }

    public void setBitmap(Bitmap imageViaBitMap) {
        this.imageViaBitMap = imageViaBitMap;
    }

    public String getId() {
        return id;
    }

    public List<OptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setOptionModelList(List<OptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    /**
     * Filled from the JSON "options" array and null if that key is absent; it must be non-null
     * before setServerPositionsToOptions runs.
     */
    @SerializedName("options")
    private List<OptionModel>optionModelList;


    public TextInLangauge getQuestionText() {
        return questionText;
    }

    @SerializedName("text")

    private TextInLangauge questionText;

    public String getImageURL() {
        return imageURL;
    }

    @SerializedName("imageURL")
    private String imageURL;


    /**
     * Writes each option's index in the current list order into serverPositionId; for example,
     * options [A, B, C] get 0, 1 and 2. Call it after parsing and before any reordering so each
     * option keeps the position it arrived in.
     */
    public void setServerPositionsToOptions() {
        for (int i=0;i<optionModelList.size();i++){
            optionModelList.get(i).setServerPositionId(i);
        }
    }

    /**
     * Only the "ar" key is mapped, so any other keys in the JSON text object are dropped on
     * parsing.
     */
    public class TextInLangauge implements Serializable{
        @SerializedName("ar")
        private String arText;

        public String getArText() {
            return arText;
        }
    }

    public class OptionModel implements Serializable {

        public int getServerPositionId() {
            return serverPositionId;
        }

        public void setServerPositionId(int serverPositionId) {
            this.serverPositionId = serverPositionId;
        }

        @SerializedName("_id")
        private String id;
        @SerializedName("currectAnswer")

        private boolean currectAnswer;
        @SerializedName("text")

        private TextInLangauge textInLangauge;
        /**
         * Has no annotation and is filled only by setServerPositionsToOptions or by a JSON key
         * spelled "serverPositionId".
         */
        private int serverPositionId;

        public String getId() {
            return id;
        }

        public boolean isCurrectAnswer() {
            return currectAnswer;
        }

        public TextInLangauge getTextInLangauge() {
            return textInLangauge;
        }
    }
}
