/*
 * XYWsManager reports connection state here. The heartbeat is started before onLoginSuccess runs.
 * onLoginFail runs before the logout handling. onAlreadyFail answers a failed already-signal
 * reply. Network loss is reported only after the socket and heartbeat have been stopped.
 */
package com.telneria.xinyoulib.tcp;

import com.blankj.utilcode.util.NetworkUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;

public interface OnDispatchSocketStatusListener {

    /**
     * 长连接登录 已成功回调
     */
    void onLoginSuccess(XYChatMessage res);

    /**
     * 长连接登录 登录失败回调
     */
    void onLoginFail(XYChatMessage res);

    /**
     * 长连接登录 已在其他设备登录 成功回调
     */
    void onAlreadySuccess(XYChatMessage res);

    /**
     * 长连接登录 已在其他设备登录 失败回调
     */
    void onAlreadyFail(XYChatMessage res);

    /**
     * 网络已连接回调
     */
    void onNetworkConnected(NetworkUtils.NetworkType networkType);

    /**
     * 网络已断开连接
     */
    void onNetworkDisconnected();

    /**
     * 长连接重新连接回调
     */
    void onReconnect();
}
