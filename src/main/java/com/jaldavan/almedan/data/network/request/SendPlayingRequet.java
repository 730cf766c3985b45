/*
 * Holds the sender's user id, the rival's user id and a category for a play invitation.
 */
package com.jaldavan.almedan.data.network.request;

public class SendPlayingRequet {
    private String userId;
    private String rivalId;
    private String categoryId;

    public SendPlayingRequet(String userId, String rivalId, String categoryId) {
        this.userId = userId;
        this.rivalId = rivalId;
        this.categoryId = categoryId;
    }

}
