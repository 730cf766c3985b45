/*
 * Adds no fields: only success and error are read from the reply.
 */
package com.jaldavan.almedan.data.network.response;

public class FollowStateResponse extends BaseResponse {
}
