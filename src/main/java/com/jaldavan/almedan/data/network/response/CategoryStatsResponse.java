/*
 * Holds a success flag and a nested set of per-category player statistics, all read by Gson using
 * the exact field names as JSON keys.
 */
package com.jaldavan.almedan.data.network.response;

public class CategoryStatsResponse {

    private boolean success;
    private CategoryStats result;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Every counter is an int, so absent keys read as 0 and a fractional JSON number makes Gson
     * fail the parse.
     */
    public class CategoryStats{

        private int totalGamesNo;
        /**
         * The JSON key must be spelled winningRation as written here, because the field name
         * serves as the key.
         */
        private int winningRation;

        public int getWinningRation() {
            return winningRation;
        }
        private int totalWinGames;
        private int totalCorrectAnswer;
        private int points;
        private int totalQuestions;
        private int goodAnswer;
        private int levelNo;
        /**
         * The key must be the uppercase XP, because Gson matches names case-sensitively.
         */
        private int XP;
        private int currentLevelXP;
        private int nextLevelXP;

        public int getTotalGamesNo() {
            return totalGamesNo;
        }

        public int getTotalWinGames() {
            return totalWinGames;
        }

        public int getTotalCorrectAnswer() {
            return totalCorrectAnswer;
        }

        public int getPoints() {
            return points;
        }

        public int getTotalQuestions() {
            return totalQuestions;
        }

        public int getGoodAnswer() {
            return goodAnswer;
        }

        public int getLevelNo() {
            return levelNo;
        }

        public int getXP() {
            return XP;
        }

        public int getCurrentLevelXP() {
            return currentLevelXP;
        }

        public int getNextLevelXP() {
            return nextLevelXP;
        }

    }

}
