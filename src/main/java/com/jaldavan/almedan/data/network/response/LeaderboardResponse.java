/*
 * Adds no fields, so any leaderboard data in the JSON is dropped.
 */
package com.jaldavan.almedan.data.network.response;

public class LeaderboardResponse extends BaseResponse {
}
