/*
 * Reads result.dailyGameId, the same lower-case key that CreateRandomGameResponse binds to its
 * dailyGameIdForPreparingCal.
 */
package com.jaldavan.almedan.data.network.response;

public class PreparingRandomGameResponse  extends BaseResponse{

    private ResultGame result;

    public ResultGame getResult() {
        return result;
    }

    public class ResultGame
    {
        private String dailyGameId ;

        public String getDailyGameId() {
            return dailyGameId;
        }

    }

}
