/*
 * Fixed version-check body with system "android" and version "2.5"; each construction prints the
 * version to standard output.
 */
package com.jaldavan.almedan.data.network.request;

public class CheckVersionRequest {
    private String system = "android";
    private String version = "2.5";

    public CheckVersionRequest() {
        System.out.println(">>> version : " + version);
    }
}
