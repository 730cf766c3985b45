/*
 * Adds no fields; Gson fills success and error and ignores anything else.
 */
package com.jaldavan.almedan.data.network.response;

public class GeneralResponse extends BaseResponse {
}
