package com.jaldavan.almedan.gameNetwork;

import com.jaldavan.almedan.util.AppUtil;

import retrofit2.Retrofit;

/**
 * Retrofit on the question server, for question reports.
 */
public class QuestionApiClient {

    public static Retrofit getClient() {
        return ApiClient.getClient(AppUtil.Server.questionServer);
    }
}
