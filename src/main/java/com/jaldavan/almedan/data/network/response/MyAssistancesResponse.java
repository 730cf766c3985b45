/*
 * Binds the result key into a Result that pairs a superbooster bean with a list of assistance
 * beans, both types taken from the user data model.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.model.UserData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyAssistancesResponse extends BaseResponse {
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result implements Serializable {
        /**
         * Read from key superbooster as the nested bean type of the user statistics model.
         */
        @SerializedName("superbooster")
        private User.UserStatisticsBean.SuperboosterBean superbooster;
        /**
         * Bound from key myAssistances; setMyAssistances lets the list be swapped after parsing.
         */
        @SerializedName("myAssistances")
        private List<UserData.MyAssistancesBean> myAssistances = new ArrayList<>();


        public User.UserStatisticsBean.SuperboosterBean getSuperbooster() {
            return superbooster;
        }

        public void setMyAssistances(List<UserData.MyAssistancesBean> myAssistances) {
            this.myAssistances = myAssistances;
        }

        public List<UserData.MyAssistancesBean> getMyAssistances() {
            return myAssistances;
        }
    }
}
