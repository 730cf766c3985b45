/*
 * Single-method callback that passes a status value to its caller as a String.
 */
package com.jaldavan.almedan.presentation.home;

public interface ServiceStatusInterface {
    public void setStatus(String value);
}
