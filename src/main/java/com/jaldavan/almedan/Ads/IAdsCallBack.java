/*
 * Single-method callback that delivers an asynchronous yes-or-no answer.
 */
package com.jaldavan.almedan.Ads;

public interface IAdsCallBack {

    void result(boolean result);
}
