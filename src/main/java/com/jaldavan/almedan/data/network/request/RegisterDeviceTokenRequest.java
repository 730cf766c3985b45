/*
 * Pairs a device token with device details read from android.os.Build at construction.
 */
package com.jaldavan.almedan.data.network.request;

import android.os.Build;

public class RegisterDeviceTokenRequest {
    private String deviceToken;
    private String deviceName;
    private String deviceInfo;

    /**
     * For example, SDK_INT 33 makes deviceInfo "OS: 33", while deviceName is Build.MODEL prefixed
     * with "Android: ".
     */
    public RegisterDeviceTokenRequest(String deviceToken) {
        this.deviceToken = deviceToken;
        this.deviceName = "Android: " + Build.MODEL;
        this.deviceInfo = "OS: " + String.valueOf(Build.VERSION.SDK_INT);
    }
}
