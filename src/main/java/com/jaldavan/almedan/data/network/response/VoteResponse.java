/*
 * A BaseResponse subtype that adds no fields or methods of its own.
 */
package com.jaldavan.almedan.data.network.response;

public class VoteResponse extends BaseResponse {
}
