/*
 * Has setters but no getters, so a field-based serializer such as Gson can still write all three
 * fields. Here status is a String, unlike the int status in the response models.
 */
package com.obrenex.slSdk.model;

/**
 * 回传h5的数据 {status, msg, data}
 */
public class SLBaseModel {
    private String status;
    private String msg;
    private Object data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
