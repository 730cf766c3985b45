/*
 * Receives OkHttp WebSocket callbacks, logging each text or binary message and each failure. The
 * socket handed to onOpen is kept so that sendMessage can write to it; before onOpen runs,
 * sendMessage drops messages silently.
 */
package com.jaldavan.almedan.data.network;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public final class WebSocketEcho extends WebSocketListener {
    private WebSocket mWebSocket;
     String token = "YOUR_TOKEN_HERE";
    private static final String TOKEN = "";
    private static final String TAG = "WebSocket";


    public WebSocketEcho(OkHttpClient client) {
        run(client);
    }

    /**
     * While mWebSocket is null, msg is discarded with no error or queueing.
     */
    public void sendMessage(String msg){
        if (mWebSocket != null) {
            mWebSocket.send(msg);
        }
    }

    private void run(OkHttpClient client) {
    }

    @Override public void onOpen(WebSocket webSocket, Response response) {
        // Storing the socket here is what enables sendMessage.
        mWebSocket = webSocket;
        Log.i(TAG, " ------------- Connected");
    }

    @Override public void onMessage(WebSocket webSocket, String text) {
        Log.i(TAG, "------------- receiving: "  + text);
    }

    @Override public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are logged as hex text.
        Log.i(TAG, "-------------onMessage: " + bytes.hex());
    }

    @Override public void onClosing(WebSocket webSocket, int code, String reason) {
        // Answers the peer's close with 1000, the WebSocket normal-closure code.
        webSocket.close(1000, null);
    }

    @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // Failures are only printed; nothing here retries or reconnects.
        System.out.println("---------- error :"+t.getMessage());
    }
}
