/*
 * Gson-mapped reply that describes the currently active tournament. The top level holds a success
 * flag and a result object. The result pairs a competition description with the user's register
 * and started flags and a time string. The competition carries sponsor, schedule and count data,
 * mostly as strings, with its start and end times left unparsed. Three competition fields, time,
 * register and started, repeat the wrapper's names but have no annotation and do have setters, so
 * they can be filled in after parsing.
 */
package com.jaldavan.almedan.presentation.tournament.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActiveTournamentResponse {

    /**
     * Stays false when the JSON has no success key, so a reply without that key reads as a
     * failure.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Stays null when the JSON has no result key, so callers must check it before reading the
     * competition.
     */
    @SerializedName("result")
    private ActiveTournamentModel mActiveTournamentModel;

    public boolean isSuccess() {
        return success;
    }

    public ActiveTournamentModel getmActiveTournamentModel() {
        return mActiveTournamentModel;
    }

    public class ActiveTournamentModel {
        @SerializedName("competition")
        private CompetitionModel competition;
        @SerializedName("register")
        private boolean register;
        @SerializedName("started")
        private boolean started;
        /**
         * Kept as the raw JSON string; no parsing or time-zone handling happens here.
         */
        @SerializedName("time")
        private String time;

        public CompetitionModel getCompetition() {
            return competition;
        }

        public boolean isRegister() {
            return register;
        }

        public boolean isStarted() {
            return started;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * Competition details as the server sends them. Numeric counts are ints and default to 0 when
     * their key is missing. A value in those fields that is not numeric makes Gson fail the whole
     * parse rather than this one field.
     */
    public class CompetitionModel implements Serializable {
        @SerializedName("categoryId")
        private String categoryId;
        @SerializedName("competitionType")
        private String competitionType;
        @SerializedName("name")
        private String name;
        @SerializedName("reword")
        private String reword;
        @SerializedName("startAt")
        private String startAt;
        @SerializedName("endAt")
        private String endAt;
        @SerializedName("id")
        private String id;
        @SerializedName("details")
        private String details;

        @SerializedName("sponsorName")
        private String sponsorName;
        @SerializedName("numberOfWinners")
        private int numberOfWinners;
        @SerializedName("sponsorLogo")
        private String sponsorLogo;        @SerializedName("sponsorImage")
        private String sponsorImage;

        @SerializedName("shareText")
        private String shareText;
        @SerializedName("termesConditionsURL")
        private String termesConditionsURL;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        private String time;

        public boolean isRegister() {
            return register;
        }

        public void setRegister(boolean register) {
            this.register = register;
        }
        private boolean register;

        public boolean isStarted() {
            return started;
        }

        public void setStarted(boolean started) {
            this.started = started;
        }

        private boolean started;

        /**
         * playersCount and playersNo are read from two different keys and are never reconciled, so
         * each getter reflects only its own key.
         */
        public int getPlayersCount() {
            return playersCount;
        }

        @SerializedName("playersCount")
        private int playersCount;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCompetitionType() {
            return competitionType;
        }

        public String getName() {
            return name;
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

        public String getDetails() {
            return details;
        }

        public String getSponsorName() {
            return sponsorName;
        }
        /**
         * Defaults to 0 when the JSON has no points key.
         */
        @SerializedName("points")
        private int points = 0;

        public int getPoints() {
            return points;
        }

        public int getPlayersNo() {
            return playersNo;
        }

        public int getNumberOfWinners() {
            return numberOfWinners;
        }

        @SerializedName ("playersNo")
        private int playersNo;
    }
}
