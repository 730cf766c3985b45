/*
 * Extends BaseResponse with a result list of User objects, returned unchanged by its getter.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.User;

import java.util.List;

public class UsersResponse extends BaseResponse {

    private List<User> result;

    public List<User> getResult() {
        return result;
    }
}
