/*
 * Gson-mapped list of past tournaments, each with its schedule, winner count and the winners
 * themselves. The top-level result is a list of tournament entries, and each entry nests a list of
 * winner records. WinnerModel is also used as the element type of the winners list in the
 * tournament info reply, so changes to it affect both parsers.
 */
package com.jaldavan.almedan.presentation.tournament.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TournamentHistoryResponse {
    @SerializedName("success")
    private boolean success;
    /**
     * Starts as an empty list, so a reply without a result key yields no entries rather than null.
     */
    @SerializedName("result")
    private List<WinnerResponse> mWinnerResponseList = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the field itself, not a copy, so changes made by a caller alter this response's
     * list.
     */
    public List<WinnerResponse> getmWinnerResponseList() {
        return mWinnerResponseList;
    }

    public class WinnerResponse {
        @SerializedName("name")
        private String name;
        /**
         * numberOfWinners comes from the server and is not checked against the size of the winners
         * list.
         */
        @SerializedName("numberOfWinners")
        private int numberOfWinners;

        public String getName() {
            return name;
        }

        public int getNumberOfWinners() {
            return numberOfWinners;
        }

        public String getReword() {
            return reword;
        }

        public String getStartAt() {
            return startAt;
        }

        public String getEndAt() {
            return endAt;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the same list object held by the entry, not a copy.
         */
        public List<WinnerModel> getmWinnerList() {
            return mWinnerList;
        }
        @SerializedName("reword")
        private String reword;
        @SerializedName("startAt")
        private String startAt;
        @SerializedName("endAt")
        private String endAt;
        @SerializedName("id")
        private String id;
        /**
         * Winners for one tournament in the order the JSON lists them; nothing here sorts them by
         * points.
         */
        @SerializedName("winners")
        private List<WinnerModel> mWinnerList = new ArrayList<>();
    }

    /**
     * Winner points are kept as a string, as sent, so ordering or summing needs parsing first.
     */
    public class WinnerModel {
        @SerializedName("points")
        private String points;
        @SerializedName("pictureUri")
        private String pictureUri;
        @SerializedName("userName")
        private String userName;
        @SerializedName("userId")
        private String userId;
        @SerializedName("countryCode")
        private String countryCode;

        public String getCountryCode() {
            return countryCode;
        }

        public String getPoints() {
            return points;
        }

        public String getPictureUri() {
            return pictureUri;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
