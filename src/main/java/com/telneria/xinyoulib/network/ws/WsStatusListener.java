/*
 * Base callback class for WebSocket and network events in which every method body is empty, so a
 * subclass overrides only the events it needs, from open, message and closing through failure,
 * reconnect and network changes.
 */
package com.telneria.xinyoulib.network.ws;

import com.blankj.utilcode.util.NetworkUtils;

import okhttp3.Response;

import okio.ByteString;

public abstract class WsStatusListener {


    public void onOpen(Response response) {

    }


    public void onMessage(String text) {

    }


    public void onMessage(ByteString bytes) {

    }


    public void onReconnect() {

    }


    public void onClosing(int code, String reason) {

    }


    public void onClosed(int code, String reason) {

    }


    public void onFailure(Throwable t, Response response) {

    }


    public void onNetworkDisconnected() {
    }


    public void onNetworkConnected(NetworkUtils.NetworkType type) {
    }
}
