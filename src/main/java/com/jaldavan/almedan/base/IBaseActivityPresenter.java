/*
 * Contract for answering a game invitation, identified by its request id.
 */
package com.jaldavan.almedan.base;

public interface IBaseActivityPresenter {
    void acceptInvitation(String requestId);
    void rejectInvitation(String requestId);
}
