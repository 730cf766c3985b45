/*
 * Holds a WebSocket to the server's "gameplay" endpoint, reads the "event" field of each incoming
 * JSON text message, builds the matching response object and hands it to one of four listener
 * interfaces, and reports Online, Offline or Reconnecting through a ServiceStatusInterface. The
 * connection flags and the status interface are static, so every instance, including ones from
 * geNewtInstance, shares one connected state and one status sink, while listeners, client and
 * socket belong to each instance. Listeners are registered through the setters, openWebSocket
 * starts a connection, and closeWebSocket tears it down.
 */
package com.jaldavan.almedan.util;

import android.text.TextUtils;
import android.util.Log;

import com.jaldavan.almedan.data.network.response.AnswerQuestionOtherPlayer;
import com.jaldavan.almedan.data.network.response.CreateRandomGameResponse;
import com.jaldavan.almedan.data.network.response.QuestionsResponse;
import com.jaldavan.almedan.listener.WebSocketAppListener;
import com.jaldavan.almedan.presentation.home.HomeFragment;
import com.jaldavan.almedan.presentation.home.ServiceStatusInterface;
import com.jaldavan.almedan.service.CancelInvitationResponse;
import com.jaldavan.almedan.service.PlayInvitationResponse;
import com.jaldavan.almedan.service.SocketService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONObject;

public class WebSocketUtil {

    private static String TAG = "WEB_SOCKET";

    private OkHttpClient okHttpClient;
    private WebSocket webSocketPublic;
    /**
     * Set by onOpen and cleared by onClosed and onFailure; with isSocketConnecting it keeps
     * openWebSocket from starting a second connection.
     */
    private static boolean isSocketConnected;
    /**
     * True from openWebSocket until the socket opens, fails or closes, or closeWebSocket runs.
     */
    private static boolean isSocketConnecting;
    private WebSocketEventListener webSocketEventListener;
    private WebSocketEventForWaitingPageListener forWaitingPageListener;
    private WebSocketEventLiveGameListener webSocketEventLiveGameListener;
    private WebSocketEventRandomGameListener webSocketEventRandomGameListener;
    /**
     * Static, so calling the setter on any instance replaces the status sink for all of them.
     */
    private static ServiceStatusInterface mServiceStatusInterface;

    public void setServiceStatusInterface(ServiceStatusInterface serviceStatusInterface) {
        mServiceStatusInterface = serviceStatusInterface;
    }

    public interface WebSocketEventListener {
        void receviedNewInvitation(PlayInvitationResponse invitationResponse);

        void cancelInvitation(CancelInvitationResponse cancelInvitationResponse);

    }

    public interface WebSocketEventRandomGameListener {
        void MoveToPreparingStep(CreateRandomGameResponse response);
    }

    public interface WebSocketEventForWaitingPageListener {
        void AcceptInvitation(QuestionsResponse questionsResponse);

        void rejectInvitation(PlayInvitationResponse invitationResponse);
    }

    public interface WebSocketEventLiveGameListener {
        void otherPlayerAnswer(AnswerQuestionOtherPlayer response);
    }

    private static WebSocketUtil socketUtil = null;

    private WebSocketUtil() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static WebSocketUtil getInstance() {
        if (socketUtil == null) {
            socketUtil = new WebSocketUtil();
        }
        return socketUtil;
    }

    // returns a fresh instance without replacing the shared one
    public static WebSocketUtil geNewtInstance() {
        return new WebSocketUtil();

    }

    /**
     * Every callback stores the WebSocket it receives in webSocketPublic, so the field holds the
     * socket from the most recent callback.
     */
    private WebSocketListener getWebSocketListener(final WebSocketAppListener webSocketAppListener) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                isSocketConnected = true;
                isSocketConnecting = false;
                System.out.println("--------Socket /onOpen");
                webSocketPublic = webSocket;

                if (mServiceStatusInterface != null) {
                    mServiceStatusInterface.setStatus(HomeFragment.ServiceStatusEnum.Online.toString());
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                System.out.println("==========Socket /onMessage 1:" + text);
                webSocketPublic = webSocket;

                if (!TextUtils.isEmpty(text)) {
                    // getEventType returns "" for text that is not JSON or has no "event" key, and
                    // "" equals no event name, so such messages reach no listener.
                    String eventType = getEventType(text);
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    // Names are compared with the SocketService.WebSocketEventType names, ignoring
                    // case. receiveDailyGame is tested by its own if, before the else-if chain,
                    // and goes to webSocketEventListener, which is called without a null check and
                    // so must already be set.
                    if (eventType.equalsIgnoreCase(SocketService.WebSocketEventType.receiveDailyGame.toString())) {
                        PlayInvitationResponse invitationResponse = new PlayInvitationResponse().convertMessageToObject(text);
                        webSocketEventListener.receviedNewInvitation(invitationResponse);
                    }
                    if (eventType.equalsIgnoreCase(SocketService.WebSocketEventType.cancelDailyGame.toString())) {
                        CancelInvitationResponse cancelInvitationResponse = new CancelInvitationResponse().convertMessageToObject(text);
                        webSocketEventListener.cancelInvitation(cancelInvitationResponse);
                    } else if (eventType.equalsIgnoreCase(SocketService.WebSocketEventType.receiveDailyQuestions.toString())) {
                        //AcceptInvitation
                        QuestionsResponse questionsResponse = new QuestionsResponse().convertMessageToObject(text);
                        // A null parse result is not passed on; forWaitingPageListener must be set
                        // before this event or the reject event arrives.
                        if (questionsResponse != null) {
                            forWaitingPageListener.AcceptInvitation(questionsResponse);
                        }
                    } else if (eventType.equalsIgnoreCase(SocketService.WebSocketEventType.rejectDailyGame.toString())) {
                        PlayInvitationResponse invitationResponse = new PlayInvitationResponse().convertMessageToObject(text);
                        forWaitingPageListener.rejectInvitation(invitationResponse);
                    } else if (eventType.equalsIgnoreCase(SocketService.WebSocketEventType.answerQuestionOtherPlayer.toString())) {
                        AnswerQuestionOtherPlayer otherPlayer = new AnswerQuestionOtherPlayer().convertMessageToObject(text);
                        // webSocketEventLiveGameListener is called without a null check, so it
                        // must be registered before this event arrives.
                        webSocketEventLiveGameListener.otherPlayerAnswer(otherPlayer);

                    } else if (eventType.equalsIgnoreCase(SocketService.WebSocketEventType.receiveRandDailyQuestions.toString())) {
                        CreateRandomGameResponse response = new CreateRandomGameResponse().convertMessageToObject(text);
                        // Of the four listeners only this one is null-checked, so the random-game
                        // event is simply dropped when none is set.
                        if (webSocketEventRandomGameListener != null) {
                            webSocketEventRandomGameListener.MoveToPreparingStep(response);
                        }
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                System.out.println("--------Socket /onMessage 2:" + bytes.toString());
                webSocketPublic = webSocket;
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with normal closure code 1000 and then cancels at
                // once; the flags stay set until onClosed or onFailure clears them.
                webSocket.close(1000, null);
                webSocket.cancel();
                System.out.println("--------Socket /onClosing : " + code + " " + reason);
                webSocketPublic = webSocket;

                if (mServiceStatusInterface != null) {
                    mServiceStatusInterface.setStatus(HomeFragment.ServiceStatusEnum.Offline.toString());
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // Clearing both flags lets the next openWebSocket call build a new connection.
                isSocketConnected = false;
                isSocketConnecting = false;
                System.out.println("--------Socket /onClosed");
                webSocketPublic = webSocket;

                if (mServiceStatusInterface != null) {
                    mServiceStatusInterface.setStatus(HomeFragment.ServiceStatusEnum.Offline.toString());
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {

                // The failed socket is closed and cancelled, and clearing the flags below is what
                // lets openWebSocket reconnect.
                webSocket.close(1000, null);
                webSocket.cancel();

                isSocketConnected = false;
                isSocketConnecting = false;
                webSocketPublic = webSocket;

                if (mServiceStatusInterface != null) {
                    mServiceStatusInterface.setStatus(HomeFragment.ServiceStatusEnum.Offline.toString());
                }
            }
        };
    }

    private void createWebSocket(String token, WebSocketAppListener webSocketAppListener) {
        // "gameplay" is appended with no separator, so the base address supplies its own trailing
        // slash.
        String serverUrl = AppUtil.Server.currentWebSocketServer + "gameplay";

        System.out.println("--------Socket/ Server : " + serverUrl);
        okHttpClient = null;
        // The 10-second ping keeps the idle socket alive, and OkHttp fails the socket when a pong
        // does not come back in time; the 60-minute timeouts let long quiet periods pass without
        // read or write timeouts.
        okHttpClient = new OkHttpClient.Builder()
                .pingInterval(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.MINUTES)
                .writeTimeout(60, TimeUnit.MINUTES)
                .connectTimeout(60, TimeUnit.MINUTES).build();

        // The token travels in the sec-websocket-protocol header, not in the URL.
        Request request = new Request.Builder()
                .header("sec-websocket-protocol", token)
                .url(serverUrl).build();

        // Kept so that closeWebSocket can also cancel a connection that has not opened yet.
        webSocketPublic = okHttpClient.newWebSocket(request, getWebSocketListener(webSocketAppListener));
        // shutdown() lets tasks already handed to the executor finish but refuses new ones, so
        // each connection gets its own client.
        okHttpClient.dispatcher().executorService().shutdown();

        if (mServiceStatusInterface != null) {
            // Reconnecting is reported as soon as an attempt starts; onOpen later reports Online,
            // and onFailure reports Offline.
            mServiceStatusInterface.setStatus(HomeFragment.ServiceStatusEnum.Reconnecting.toString());
        }
    }

    public void openWebSocket(String token, WebSocketAppListener webSocketAppListener) {

        // Does nothing while a connection is open or being opened, so repeated calls do not start
        // parallel sockets.
        if (!isSocketConnected && !isSocketConnecting) {
            isSocketConnecting = true;
            createWebSocket(token, webSocketAppListener);
        }
        // Reports the state at call time; on the call that starts a connection this is false,
        // because onOpen runs later.
        webSocketAppListener.isConnected(isSocketConnected);

    }

    public void closeWebSocket() {
        // okHttpClient is null before the first openWebSocket and after a previous close, so there
        // is nothing to tear down.
        if (okHttpClient == null)
            return;

        if (mServiceStatusInterface != null) {
            mServiceStatusInterface.setStatus(HomeFragment.ServiceStatusEnum.Offline.toString());
        }

        if (webSocketPublic != null) {
            webSocketPublic.close(1000, null);
            webSocketPublic.cancel();
        }
        // isSocketConnected is left for the onClosed or onFailure callback to clear.
        isSocketConnecting = false;

        try {
            okHttpClient.dispatcher().executorService().shutdown();
            // evictAll drops pooled idle connections; any exception during teardown is ignored.
            okHttpClient.connectionPool().evictAll();
            okHttpClient = null;
        } catch (Exception ex) {

        }
    }

    public String getEventType(String jsonStr) {
        // {"event":"rejectDailyGame"} gives "rejectDailyGame"; invalid JSON or a missing "event"
        // key gives "".
        String eventType = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("event"))
                eventType = jsonObject.getString("event");

        } catch (Exception e) {
            Log.d("Error", e.toString());
        }
        return eventType;
    }

    /**
     * Pushes a status without touching the socket or the flags, and does nothing when no status
     * interface is set.
     */
    public void updteSocketStatus(boolean status) {

        if (mServiceStatusInterface != null) {
            if (status) {
                mServiceStatusInterface.setStatus(HomeFragment.ServiceStatusEnum.Online.toString());
            } else {
                mServiceStatusInterface.setStatus(HomeFragment.ServiceStatusEnum.Offline.toString());
            }
        }
    }

    /**
     * Each listener setter replaces the previous listener on this instance only; other instances
     * keep their own.
     */
    public void setWebSocketEventRandomGameListener(WebSocketEventRandomGameListener webSocketEventRandomGameListener) {
        this.webSocketEventRandomGameListener = webSocketEventRandomGameListener;
    }

    public void setWebSocketEventListener(WebSocketEventListener eventListener) {
        this.webSocketEventListener = eventListener;
    }

    public void setForWaitingPageListener(WebSocketEventForWaitingPageListener forWaitingPageListener) {
        this.forWaitingPageListener = forWaitingPageListener;
    }

    public void setWebSocketEventLiveGameListener(WebSocketEventLiveGameListener webSocketEventLiveGameListener) {
        this.webSocketEventLiveGameListener = webSocketEventLiveGameListener;
    }


}
