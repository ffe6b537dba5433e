/*
 * Holds a long-connection state code and its display text, both fixed when the object is built.
 */
package com.telneria.xinyoulib.tcp.bean;

/**
 * 长链接状态：state -1 未连线, 0 连接中/断开, 1 已连接，及显示的文字
 */
public class XYTcpStatus {
    private final int state;
    private final String text;

    public XYTcpStatus(int state, String text) {
        this.state = state;
        this.text = text;
    }
}
