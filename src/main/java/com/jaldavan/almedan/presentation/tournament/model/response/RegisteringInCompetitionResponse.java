/*
 * Gson-mapped reply to a competition registration request. It holds a success flag and a result
 * whose register flag tells whether the user ended up registered.
 */
package com.jaldavan.almedan.presentation.tournament.model.response;

import com.google.gson.annotations.SerializedName;

public class RegisteringInCompetitionResponse {
    /**
     * Null if the reply lacks a result key, so check it before calling isRegister.
     */
    @SerializedName("result")
    private Result result;
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public Result getResult() {
        return result;
    }

    public class Result {
        @SerializedName("register")
        private boolean register;

        public boolean isRegister() {
            return register;
        }
    }
}
