/*
 * Gson-mapped reply holding one player's registration record in a competition under a success
 * flag. Every value the server sends is kept as a string, including points, answer counts and
 * dates. Callers must parse these themselves before doing any arithmetic or comparison. The winner
 * flag is not read from an annotated key; it is exposed with a setter so it can be marked after
 * parsing.
 */
package com.jaldavan.almedan.presentation.tournament.model.response;

import com.google.gson.annotations.SerializedName;

public class CompetitionRegistrationInfo {
    @SerializedName("success")
    private boolean success;
    /**
     * Null when the reply has no result key; getCompetitionModel returns it unchanged.
     */
    @SerializedName("result")
    private CompetitionModel mCompetitionModel;

    public boolean isSuccess() {
        return success;
    }

    public CompetitionModel getCompetitionModel() {
        return mCompetitionModel;
    }

    public class CompetitionModel {
        @SerializedName("pictureUri")
        private String pictureUri;
        @SerializedName("userName")
        private String userName;
        /**
         * points and the answer-count fields are strings. For example, a JSON number 12 arrives as
         * "12", and comparing two such values as text would put "12" before "9".
         */
        @SerializedName("points")
        private String points;
        @SerializedName("status")
        private String status;
        @SerializedName("countryCode")
        private String countryCode;
        @SerializedName("currectAnswersNo")
        private String currectAnswersNo;
        @SerializedName("collectPoints")
        private String collectPoints;
        @SerializedName("totalAnswerQuestions")
        private String totalAnswerQuestions;
        @SerializedName("deviceToken")
        private String deviceToken;
        @SerializedName("userId")
        private String userId;
        /**
         * startPlayDate and expiredDate are unparsed strings, so this class does no expiry check.
         */
        @SerializedName("startPlayDate")
        private String startPlayDate;
        @SerializedName("expiredDate")
        private String expiredDate;
        @SerializedName("id")
        private String id;

        public boolean getIsWinner() {
            return isWinner;
        }

        public void setIsWinner(boolean winner) {
            isWinner = winner;
        }

        private boolean isWinner;

        public String getUserName() {
            return userName;
        }

        public String getPoints() {
            return points;
        }

        public String getStatus() {
            return status;
        }

        public String getCurrectAnswersNo() {
            return currectAnswersNo;
        }

        public String getCollectPoints() {
            return collectPoints;
        }

        public String getTotalAnswerQuestions() {
            return totalAnswerQuestions;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public String getPictureUri() {
            return pictureUri;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getUserId() {
            return userId;
        }

        public String getStartPlayDate() {
            return startPlayDate;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public String getId() {
            return id;
        }
    }
}
