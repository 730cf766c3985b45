package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.network.error.ResponseError;

import java.io.Serializable;

/**
 * Envelope fields shared by the responses: "success" and, on failure, "error" {code, message}.
 * Subclasses add their own "result".
 */
public class BaseResponse implements Serializable {

    private boolean success;
    private ResponseError error;

    public boolean isSuccess() {
        return success;
    }

    public ResponseError getError() {
        return error;
    }
}
