/*
 * Completion hook that a presenter calls once a login attempt succeeds or fails.
 */
package com.jaldavan.almedan.presentation.connect.registration;

public interface ILoginCallback {
    void onSuccess();

    void onError();

}
