/*
 * Maps a profile reply whose "result" object splits into "userData" game statistics, "user"
 * follower counts with champion flags, and a "userBadges" array. ProfileData groups these three
 * parts. UserDataResponse holds the totals plus a "ussedAssistance" list of id and count pairs.
 * UserInfo holds the counts and a UserChampionData, and UserBadgesResponse wraps a single id. Each
 * class is Serializable and is an inner class of its parent.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserProfileResponse extends BaseResponse implements Serializable {

    public ProfileData getProfileData() {
        return profileData;
    }

    @SerializedName("result")
    private ProfileData profileData;

    public class ProfileData implements Serializable {
        @SerializedName("userData")
        private UserDataResponse userDataResponse;

        @SerializedName("user")
        private UserInfo userInfo;

        public List<UserBadgesResponse> getUserBadgesList() {
            return userBadgesList;
        }

        /**
         * Starts as an empty list; a parsed "userBadges" array replaces it.
         */
        @SerializedName("userBadges")
        private List<UserBadgesResponse> userBadgesList=new ArrayList<>();

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public UserDataResponse getUserDataResponse() {
            return userDataResponse;
        }

        /**
         * None of the statistic fields has an annotation, so Gson matches them by their Java
         * names, such as "winningRation" and "totalGamesNo".
         */
        public class UserDataResponse implements Serializable {
            /**
             * The only statistic kept as text; nothing here converts it to a number.
             */
            private String timeSpentGames;
            /**
             * Stored as doubles while the setters take int, so setTotalGamesNo(12) makes
             * getTotalGamesNo return 12.0, whereas parsed JSON may carry fractions.
             */
            private double winningRation;
            private double totalGamesNo;
            private double totalWinGames;
            private double totalCorrectAnswer;
            private double totalQuestions;
            private double goodAnswer;

            public void setTimeSpentGames(String timeSpentGames) {
                this.timeSpentGames = timeSpentGames;
            }

            public void setWinningRation(int winningRation) {
                this.winningRation = winningRation;
            }

            public void setTotalGamesNo(int totalGamesNo) {
                this.totalGamesNo = totalGamesNo;
            }

            public void setTotalWinGames(int totalWinGames) {
                this.totalWinGames = totalWinGames;
            }

            public void setTotalCorrectAnswer(int totalCorrectAnswer) {
                this.totalCorrectAnswer = totalCorrectAnswer;
            }

            public void setTotalQuestions(int totalQuestions) {
                this.totalQuestions = totalQuestions;
            }

            public void setGoodAnswer(int goodAnswer) {
                this.goodAnswer = goodAnswer;
            }

            public double getWinningRation() {
                return winningRation;
            }

            public double getTotalGamesNo() {
                return totalGamesNo;
            }

            public double getTotalWinGames() {
                return totalWinGames;
            }

            public double getTotalCorrectAnswer() {
                return totalCorrectAnswer;
            }

            public double getTotalQuestions() {
                return totalQuestions;
            }

            public double getGoodAnswer() {
                return goodAnswer;
            }

            public String getTimeSpentGames() {
                return timeSpentGames;
            }

            /**
             * One entry per assistance: "_id" maps to id, and count has no annotation, so it maps
             * from the key "count".
             */
            public class UssedAssistance implements Serializable {

                public String get_id() {
                    return id;
                }

                public void set_id(String id) {
                    this.id = id;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                @SerializedName("_id")
                private String id;

                private int count;

            }

            public List<UssedAssistance> getUssedAssistanceList() {
                return ussedAssistanceList;
            }

            /**
             * The JSON key must be spelled exactly "ussedAssistance"; a key spelled any other way
             * does not fill this list.
             */
            @SerializedName("ussedAssistance")

            private List<UssedAssistance> ussedAssistanceList=new ArrayList<>();
        }

        /**
         * followers and following are ints, so a fractional number in the JSON makes Gson throw
         * instead of rounding.
         */
        public class UserInfo implements Serializable {
            public int getFollowers() {
                return followers;
            }

            public int getFollowing() {
                return following;
            }

            @SerializedName("followers")

            private int followers;

            @SerializedName("following")

            private int following;

            @SerializedName("userChampion")
            private UserChampionData userChampion;

            public UserChampionData getUserChampion() {
                return userChampion;
            }
        }



        /**
         * Holds one unannotated id field, so only each element's "id" key is read and all other
         * keys are dropped.
         */
        public class UserBadgesResponse implements Serializable {

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private String id;
        }
    }
}
