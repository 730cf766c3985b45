/*
 * Callback contract for web-socket connection state: opened, connection status and closed.
 */
package com.jaldavan.almedan.listener;

public interface WebSocketAppListener {
    void onOpen();

    void isConnected(boolean value);

    void onClosed();
}
