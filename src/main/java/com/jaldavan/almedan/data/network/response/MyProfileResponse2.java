package com.jaldavan.almedan.data.network.response;

/**
 * Same envelope as MyProfileResponse; the marketplace endpoints send no "userBadges".
 */
public class MyProfileResponse2 extends MyProfileResponse {
}
