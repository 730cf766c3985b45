/*
 * Holds a user's game statistics and assistance records as a plain serializable data holder with
 * no logic beyond getters and setters. The two lists start empty, so they read as empty rather
 * than null until a setter replaces them. Nested classes model each used-assistance count and each
 * owned assistance, which points at an AssistanceBean with its own name and id.
 */
package com.jaldavan.almedan.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserData implements Serializable {
    /**
     * The getter returns this same list object, so callers that add to it change this UserData
     * directly.
     */
    private List<UssedAssistanceBean> ussedAssistance = new ArrayList<>();
    private List<MyAssistancesBean> myAssistances = new ArrayList<>();
    /**
     * All counters are doubles, so a whole count such as 8 is held and returned as 8.0.
     */
    private double totalGamesNo;
    private double totalWinGames;
    /**
     * Stored only as given; no method here derives it from totalWinGames and totalGamesNo, so a
     * caller that updates those totals must set this separately to keep them consistent.
     */
    private double winningRation;
    private double totalCorrectAnswer;
    private double totalQuestions;
    private double goodAnswer;
    private double totalWrongAnswer;

    public double getGoodAnswer() {
        return goodAnswer;
    }

    public void setGoodAnswer(double goodAnswer) {
        this.goodAnswer = goodAnswer;
    }

    public double getTotalWrongAnswer() {
        return totalWrongAnswer;
    }

    public void setTotalWrongAnswer(double totalWrongAnswer) {
        this.totalWrongAnswer = totalWrongAnswer;
    }

    /**
     * Kept as a String, not a number, so its format is whatever the setter received; nothing here
     * parses it.
     */
    private String timeSpentGames;

    public List<UssedAssistanceBean> getUssedAssistance() {
        return ussedAssistance;
    }

    /**
     * Replaces the list reference outright, including the initial empty list; passing null makes
     * getUssedAssistance return null.
     */
    public void setUssedAssistance(List<UssedAssistanceBean> ussedAssistance) {
        this.ussedAssistance = ussedAssistance;
    }

    public List<MyAssistancesBean> getMyAssistances() {
        return myAssistances;
    }

    public void setMyAssistances(List<MyAssistancesBean> myAssistances) {
        this.myAssistances = myAssistances;
    }

    public double getTotalGamesNo() {
        return totalGamesNo;
    }

    public void setTotalGamesNo(double totalGamesNo) {
        this.totalGamesNo = totalGamesNo;
    }

    public double getTotalWinGames() {
        return totalWinGames;
    }

    public void setTotalWinGames(double totalWinGames) {
        this.totalWinGames = totalWinGames;
    }

    public double getWinningRation() {
        return winningRation;
    }

    public void setWinningRation(double winningRation) {
        this.winningRation = winningRation;
    }

    public double getTotalCorrectAnswer() {
        return totalCorrectAnswer;
    }

    public void setTotalCorrectAnswer(double totalCorrectAnswer) {
        this.totalCorrectAnswer = totalCorrectAnswer;
    }

    public double getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(double totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getTimeSpentGames() {
        return timeSpentGames;
    }

    public void setTimeSpentGames(String timeSpentGames) {
        this.timeSpentGames = timeSpentGames;
    }


    /**
     * Pairs a String identifier with a double count; being Serializable lets it be serialized as
     * part of a UserData through the ussedAssistance list.
     */
    public static class UssedAssistanceBean implements Serializable{

        private String _id;
        private double count;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public double getCount() {
            return count;
        }

        public void setCount(double count) {
            this.count = count;
        }
    }

    /**
     * Each record has its own id, separate from the id inside its AssistanceBean, so the two ids
     * must not be confused when matching records.
     */
    public static class MyAssistancesBean implements Serializable {
        /**
         * assistance : {"name":"50:50","id":"5e86aad49b1e4b000445fe3b"}
         * assistCount : 8
         * id : 5e8bad4010234400046623fd
         */

        private AssistanceBean assistance;
        private double assistCount;
        private String id;

        public AssistanceBean getAssistance() {
            return assistance;
        }

        public void setAssistance(AssistanceBean assistance) {
            this.assistance = assistance;
        }

        public double getAssistCount() {
            return assistCount;
        }

        public void setAssistCount(double assistCount) {
            this.assistCount = assistCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Serializable like its parents, so a UserData reaching it through
         * MyAssistancesBean.assistance can be serialized as a whole.
         */
        public static class AssistanceBean implements Serializable {
            /**
             * name : 50:50
             * id : 5e86aad49b1e4b000445fe3b
             */
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
