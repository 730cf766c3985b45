/*
 * Gson-mapped reply describing one tournament: category, name, level, player count, sponsor text
 * and images, sharing text, a terms link and its winners. The result object holds these fields
 * under a success flag. Its winner list reuses the winner record type from the tournament history
 * reply, so both replies expect the same winner JSON shape. Every getter returns the parsed value
 * unchanged.
 */
package com.jaldavan.almedan.presentation.tournament.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TournamentInfoResponse {
    @SerializedName("success")
    private boolean success;
    /**
     * Null when the reply carries no result key.
     */
    @SerializedName("result")
    private ResultModel mResultModel;

    public ResultModel getmResultModel() {
        return mResultModel;
    }

    public boolean isSuccess() {
        return success;
    }

    public class ResultModel {

        @SerializedName("categoryId")
        private String categoryId;
        @SerializedName("name")
        private String name;
        /**
         * level and playersNo are ints and default to 0 when their keys are missing.
         */
        @SerializedName("level")
        private int level;
        @SerializedName("playersNo")
        private int playersNo;
        @SerializedName("sponsorName")
        private String sponsorName;
        @SerializedName("details")
        private String details;
        @SerializedName("reword")
        private String reword;
        @SerializedName("shareText")
        private String shareText;
        @SerializedName("termesConditionsURL")
        private String termesConditionsURL;
        @SerializedName("sponsorImage")
        private String sponsorImage;
        @SerializedName("sponsorLogo")
        private String sponsorLogo;
        @SerializedName("id")
        private String id;
        /**
         * Has no initializer, unlike the history reply's lists, so it is null when the winners key
         * is absent. Callers must check it before iterating.
         */
        @SerializedName("winners")
        private List<TournamentHistoryResponse.WinnerModel> mwinnersList;

        /**
         * Returns the parsed list itself, so changes made by a caller are visible through this
         * result.
         */
        public List<TournamentHistoryResponse.WinnerModel> getMwinnersList() {
            return mwinnersList;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }

        public int getPlayersNo() {
            return playersNo;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public String getDetails() {
            return details;
        }

        public String getReword() {
            return reword;
        }

        public String getShareText() {
            return shareText;
        }

        public String getTermesConditionsURL() {
            return termesConditionsURL;
        }

        public String getSponsorImage() {
            return sponsorImage;
        }

        public String getSponsorLogo() {
            return sponsorLogo;
        }

        public String getId() {
            return id;
        }


    }
}
