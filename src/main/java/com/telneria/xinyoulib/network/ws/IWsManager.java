/*
 * Contract for a WebSocket connection manager: start and stop connecting, send text or binary
 * frames, and read or set an integer status.
 */
package com.telneria.xinyoulib.network.ws;

import okhttp3.WebSocket;

import okio.ByteString;

interface IWsManager {

    void startConnect();

    void stopConnect();

    boolean sendMessage(String msg);

    boolean sendMessage(ByteString byteString);

    int getCurrentStatus();

    void setCurrentStatus(int currentStatus);

    boolean isWsConnected();

    WebSocket getWebSocket();

}
