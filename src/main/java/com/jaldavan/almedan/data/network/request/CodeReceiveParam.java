/*
 * Request body holding one code string, fixed at construction.
 */
package com.jaldavan.almedan.data.network.request;

public class CodeReceiveParam {
    private String code;

    public CodeReceiveParam(String code) {
        this.code = code;
    }
}
