/*
 * startConnect clears the manual-close flag and calls buildConnect, which opens a socket unless
 * one is already connected or connecting; the OkHttp listener then passes each event on to
 * WsStatusListener. When the current socket closes or fails, it is marked disconnected and
 * tryReconnect posts reconnectRunnable on the main thread after a delay that grows with
 * reconnectCount. A successful open resets that count and drops any pending retry. stopConnect
 * sets the manual flag, cancels the retry and closes the socket, and release also unregisters the
 * network listener and drops the status listener. The status field is read and written under the
 * instance lock.
 */
package com.telneria.xinyoulib.network.ws;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * 一条 OkHttp WebSocket：把打开/消息/关闭/失败转给 WsStatusListener；非手动关闭时按递增间隔重连；
 * 监听网络断开与恢复。状态：-1 断开，0 连接中，1 已连接，2 重连中。
 */
public class WsManager implements IWsManager {
    public static final int DISCONNECTED = -1;
    public static final int CONNECTING = 0;
    public static final int CONNECTED = 1;
    public static final int RECONNECT = 2;

    /**
     * The delay grows by 5 seconds per scheduled retry and is capped at 60 seconds; the first
     * retry runs at once because reconnectCount starts at 0.
     */
    private static final long RECONNECT_INTERVAL = 5 * 1000;
    private static final long RECONNECT_MAX_TIME = 60 * 1000;

    private final String wsUrl;
    private OkHttpClient mOkHttpClient;
    private WebSocket mWebSocket;
    private Request mRequest;
    private int mCurrentStatus = DISCONNECTED;
    /**
     * 手动关闭（或被踢下线）后不再自动重连
     */
    public boolean isManualClose;
    /**
     * Counts retries scheduled since the last successful open; tryReconnect reads it for the delay
     * before incrementing it.
     */
    private int reconnectCount = 0;
    private WsStatusListener wsStatusListener;
    /**
     * Retries are posted to the main looper, so scheduled runs of reconnectRunnable, and the
     * buildConnect they call, happen on the main thread.
     */
    private final Handler wsMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Notifies the listener before reconnecting; buildConnect still does nothing if another path
     * has already started a connection.
     */
    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (wsStatusListener != null) {
                wsStatusListener.onReconnect();
            }
            buildConnect();
        }
    };

    /**
     * Only forwards network changes to the listener; it neither starts nor stops the socket
     * itself.
     */
    private final NetworkUtils.OnNetworkStatusChangedListener networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            if (wsStatusListener != null) {
                wsStatusListener.onNetworkDisconnected();
            }
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            if (wsStatusListener != null) {
                wsStatusListener.onNetworkConnected(networkType);
            }
        }
    };

    private final WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (WsManager.this) {
                // A socket that is no longer current, such as one replaced by a later buildConnect
                // or cleared by stopConnect, is closed as soon as it opens and otherwise ignored.
                if (webSocket != mWebSocket) {
                    webSocket.close(1000, "normal close");
                    return;
                }
            }
            mWebSocket = webSocket;
            setCurrentStatus(CONNECTED);
            // Resetting the count makes the next failure retry immediately again.
            reconnectCount = 0;
            wsMainHandler.removeCallbacks(reconnectRunnable);
            if (wsStatusListener != null) {
                wsStatusListener.onOpen(response);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (wsStatusListener != null) {
                wsStatusListener.onMessage(text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            if (wsStatusListener != null) {
                wsStatusListener.onMessage(bytes);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the peer's close with the same code and reason to finish the close
            // handshake.
            webSocket.close(code, reason);
            if (wsStatusListener != null) {
                wsStatusListener.onClosing(code, reason);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // Closes of stale sockets are ignored so they neither reset the status nor start a
            // retry; after stopConnect mWebSocket is null, so that socket's close is also ignored
            // here.
            if (webSocket != mWebSocket) {
                return;
            }
            setCurrentStatus(DISCONNECTED);
            if (wsStatusListener != null) {
                wsStatusListener.onClosed(code, reason);
            }
            tryReconnect();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Unlike onClosed, a failure still counts when mWebSocket is null, so a failure after
            // stopConnect reaches the listener and calls tryReconnect, which returns early because
            // isManualClose is set.
            if (mWebSocket != null && webSocket != mWebSocket) {
                return;
            }
            setCurrentStatus(DISCONNECTED);
            if (wsStatusListener != null) {
                wsStatusListener.onFailure(t, response);
            }
            tryReconnect();
        }
    };

    private WsManager(Builder builder) {
        wsUrl = builder.wsUrl;
        mOkHttpClient = builder.mOkHttpClient;
        // Registered in the constructor and removed only in release, so each instance keeps
        // listening until release is called.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        this.wsStatusListener = wsStatusListener;
    }

    @Override
    public WebSocket getWebSocket() {
        return mWebSocket;
    }

    @Override
    public synchronized boolean isWsConnected() {
        return mCurrentStatus == CONNECTED;
    }

    @Override
    public synchronized int getCurrentStatus() {
        return mCurrentStatus;
    }

    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        this.mCurrentStatus = currentStatus;
    }

    @Override
    public void startConnect() {
        // Clearing the flag turns automatic retries back on after an earlier stopConnect.
        isManualClose = false;
        buildConnect();
    }

    private void tryReconnect() {
        if (isManualClose) {
            return;
        }
        setCurrentStatus(RECONNECT);
        // For example, after three scheduled retries reconnectCount is 3 and the delay is 15
        // seconds; from a count of 12 onward the delay stays at 60 seconds.
        long delay = Math.min(reconnectCount * RECONNECT_INTERVAL, RECONNECT_MAX_TIME);
        // Removing the pending runnable first keeps at most one retry queued.
        wsMainHandler.removeCallbacks(reconnectRunnable);
        wsMainHandler.postDelayed(reconnectRunnable, delay);
        reconnectCount++;
    }

    private synchronized void buildConnect() {
        int status = getCurrentStatus();
        // Guards against opening a second socket; RECONNECT and DISCONNECTED both allow a new
        // attempt.
        if (status == CONNECTED || status == CONNECTING) {
            return;
        }
        setCurrentStatus(CONNECTING);
        // When the builder gave no client, a default one that pings every 15 seconds is created
        // once and then reused.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder().pingInterval(15, TimeUnit.SECONDS).build();
        }
        if (mRequest == null) {
            // The request is built once from wsUrl and reused for every reconnect.
            mRequest = new Request.Builder().url(wsUrl).build();
        }
        // This runs while buildConnect holds the instance lock, and onOpen checks under the same
        // lock, so onOpen always compares against the newly assigned socket.
        mWebSocket = mOkHttpClient.newWebSocket(mRequest, mWebSocketListener);
    }

    @Override
    public void stopConnect() {
        isManualClose = true;
        wsMainHandler.removeCallbacks(reconnectRunnable);
        if (mWebSocket != null) {
            // Code 1000 is the normal closure code; clearing the field makes later callbacks from
            // this socket count as stale.
            mWebSocket.close(1000, "normal close");
            mWebSocket = null;
        }
        setCurrentStatus(DISCONNECTED);
    }

    @Override
    public boolean sendMessage(String msg) {
        return send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        return send(byteString);
    }

    private boolean send(Object msg) {
        boolean isSend = false;
        // A send is attempted only while connected; otherwise false is returned and no retry is
        // scheduled.
        if (mWebSocket != null && getCurrentStatus() == CONNECTED) {
            if (msg instanceof String) {
                isSend = mWebSocket.send((String) msg);
            } else if (msg instanceof ByteString) {
                isSend = mWebSocket.send((ByteString) msg);
            }
            // A send that OkHttp refuses schedules a reconnect, unless the connection was closed
            // manually.
            if (!isSend) {
                tryReconnect();
            }
        }
        return isSend;
    }

    /**
     * stopConnect runs first so no retry stays posted; clearing the listener keeps later callbacks
     * from reaching the old owner.
     */
    public void release() {
        stopConnect();
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        wsStatusListener = null;
    }

    public static final class Builder {
        private String wsUrl;
        /**
         * Optional; when it is null, buildConnect creates a default client.
         */
        private OkHttpClient mOkHttpClient;

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.mOkHttpClient = client;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
