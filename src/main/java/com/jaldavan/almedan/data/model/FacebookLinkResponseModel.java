/*
 * Carries only BaseResponse's success and error; Gson ignores any other field in the JSON.
 */
package com.jaldavan.almedan.data.model;

import com.jaldavan.almedan.data.network.response.BaseResponse;

public class FacebookLinkResponseModel extends BaseResponse {
}
