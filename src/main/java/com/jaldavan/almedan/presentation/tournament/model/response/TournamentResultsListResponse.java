/*
 * Gson-mapped list of players' results in a tournament under a success flag. Each player record
 * mirrors the registration record fields: identity, picture, country, status, points, answer
 * counts, device token and play and expiry dates, all as strings. A winner flag that no annotation
 * maps sits beside them and can be set after parsing, for example when marking the top entries.
 */
package com.jaldavan.almedan.presentation.tournament.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TournamentResultsListResponse {
    @SerializedName("success")
    private boolean success;
    /**
     * Initialized empty, so a reply with no result key gives an empty list instead of null.
     */
    @SerializedName("result")
    private List<PlayerModel> mPlayerModelList = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    /**
     * Hands out the field itself, so sorting or filtering it in place changes this response.
     */
    public List<PlayerModel> getmPlayerModelList() {
        return mPlayerModelList;
    }

    public class PlayerModel {
        /**
         * points is a string. Ranking players needs numeric parsing, because text order puts "100"
         * before "99".
         */
        @SerializedName("points")
        private String points;
        @SerializedName("pictureUri")
        private String pictureUri;
        @SerializedName("countryCode")
        private String countryCode;
        @SerializedName("userName")
        private String userName;
        @SerializedName("userId")
        private String userId;
        @SerializedName("id")
        private String id;
        @SerializedName("status")
        private String status;
        /**
         * currectAnswersNo, collectPoints and totalAnswerQuestions are unparsed strings, so no
         * ratio or total is computed here.
         */
        @SerializedName("currectAnswersNo")
        private String currectAnswersNo;
        @SerializedName("collectPoints")
        private String collectPoints;
        @SerializedName("totalAnswerQuestions")
        private String totalAnswerQuestions;
        @SerializedName("deviceToken")
        private String deviceToken;
        /**
         * Both dates stay as raw strings, and no comparison or expiry logic runs on them in this
         * class.
         */
        @SerializedName("startPlayDate")
        private String startPlayDate;
        @SerializedName("expiredDate")
        private String expiredDate;

        /**
         * isWinner is false until something sets it, because no annotated key fills it from the
         * JSON; its mapping depends only on the Gson naming policy.
         */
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
