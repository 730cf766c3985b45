/*
 * Request body for registering a user in a competition: the constructor fixes seven string values,
 * and Gson serializes each one under its annotated key. Only deviceId has a getter and setter, so
 * it is the one value that can be read or replaced after construction.
 */
package com.jaldavan.almedan.presentation.tournament.model.request;

import com.google.gson.annotations.SerializedName;

public class RegisterCompetitionRequest {
    /**
     * Arguments are stored in parameter order with no checks. A null argument is either left out
     * of the JSON or written as null, depending on whether the Gson instance serializes nulls.
     */
    public RegisterCompetitionRequest(String competitionId, String userId, String userName, String deviceId, String deviceToken, String pictureUri, String countryCode) {
        this.competitionId = competitionId;
        this.userId = userId;
        this.userName = userName;
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.pictureUri = pictureUri;
        this.countryCode = countryCode;
    }

    @SerializedName("competitionId")
    private String competitionId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("deviceId")
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @SerializedName("deviceToken")
    private String deviceToken;
    @SerializedName("pictureUri")
    private String pictureUri;
    @SerializedName("countryCode")
    private String countryCode;
}
