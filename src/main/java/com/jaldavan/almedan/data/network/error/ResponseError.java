package com.jaldavan.almedan.data.network.error;

import java.io.Serializable;

/**
 * Read from an error body {"error":{"code","message"}}; the inner object is of this same type.
 */
public class ResponseError implements Serializable {

    private ResponseError error;
    private int code;
    private String message;

    public ResponseError getError() {
        return error;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
