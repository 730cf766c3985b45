package com.jaldavan.DeveloperSttings;

/**
 * Developer server switch. SplashActivity compares the stored SERVER_TYPE_HOLDR preference with
 * these names.
 */
public class ServerModel {

    public enum ServerType {
        Production
    }
}
