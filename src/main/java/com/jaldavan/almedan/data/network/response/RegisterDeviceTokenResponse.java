/*
 * Maps a reply whose "result" object carries five string keys (id, playerId, deviceToken,
 * deviceName, deviceInfo), exposed read-only through ResultModel.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class RegisterDeviceTokenResponse extends BaseResponse{
    /**
     * ResultModel is an inner, non-static class with getters only, so its fields are written by
     * Gson alone and not by any code here.
     */
    public class ResultModel {
        public String getId() {
            return id;
        }

        public String getPlayerId() {
            return playerId;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceInfo() {
            return deviceInfo;
        }

        @SerializedName("id")
        private String id;
        @SerializedName("playerId")

        private String playerId;
        @SerializedName("deviceToken")

        private String deviceToken;
        @SerializedName("deviceName")

        private String deviceName;
        @SerializedName("deviceInfo")
        private String deviceInfo;
    }

    public ResultModel getResultModel() {
        return resultModel;
    }

    @SerializedName("result")
    private ResultModel resultModel;


}
