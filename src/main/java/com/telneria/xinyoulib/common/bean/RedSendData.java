/*
 * Holds the id returned after a red packet is sent.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 红包发送结果
 */
public class RedSendData {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
