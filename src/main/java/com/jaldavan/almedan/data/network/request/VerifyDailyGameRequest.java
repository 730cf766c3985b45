/*
 * Carries one daily game id under JSON key "dailyGameId" for a daily game verification call.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class VerifyDailyGameRequest {

    @SerializedName("dailyGameId")
    private String dailyGameId;



    public VerifyDailyGameRequest(String dailyGameId){
        this.dailyGameId= dailyGameId;
    }
}
