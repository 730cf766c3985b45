/*
 * Callback the main presenter uses to hand a notification count to the screen's badge.
 */
package com.jaldavan.almedan.presentation.main;

public interface IMainView {

    void updateNotificationBadge(int count);
}
