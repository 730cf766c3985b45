/*
 * Carries the user, device and country identifiers for an active-tournament request; Gson writes
 * each field under the JSON key given in its annotation.
 */
package com.jaldavan.almedan.presentation.tournament.model.request;

import com.google.gson.annotations.SerializedName;

public class ActiveTournamentRequest {

    public ActiveTournamentRequest(String userId, String deviceId, String countryCode) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.countryCode = countryCode;
    }

    @SerializedName("userId")
    private String userId;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("countryCode")
    private String countryCode;

}
