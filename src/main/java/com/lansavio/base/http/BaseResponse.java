/*
 * Plain holder for status, message, string data, sign and pri; toString labels status as
 * pay_status and leaves pri out.
 */
package com.lansavio.base.http;

/**
 * 数据根节点解析实体
 */
public class BaseResponse<T> {

    public int status;
    public String msg;
    public String data;
    public String sign;
    public String pri;

    @Override public String toString() {
        return "BaseResponse{" +
                "pay_status=" + status +
                ", msg='" + msg + '\'' +
                ", sign='" + sign + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
