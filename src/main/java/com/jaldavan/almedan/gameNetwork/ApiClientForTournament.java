package com.jaldavan.almedan.gameNetwork;

import com.jaldavan.almedan.util.AppUtil;

import retrofit2.Retrofit;

/**
 * Retrofit on the tournament server, for the competition calls.
 */
public class ApiClientForTournament {

    public static Retrofit getClient() {
        return ApiClient.getClient(AppUtil.Server.tournamentServer);
    }
}
