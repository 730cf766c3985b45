/*
 * Holds a success flag and a boolean result, matched by Gson to JSON keys with the same names
 * because no SerializedName is given. Both default to false.
 */
package com.jaldavan.almedan.data.network.response;

import java.io.Serializable;

public class AdRewardResponse implements Serializable {

    private boolean success;

    private boolean result;

    public boolean isSuccess() {
        return success;
    }

    public boolean Result() {
        return result;
    }
}
