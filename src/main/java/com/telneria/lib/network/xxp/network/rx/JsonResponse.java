/*
 * Holds a status string and a data string, both public and mutable; the no-argument constructor
 * leaves both null, and toString prints each value inside single quotes.
 */
package com.telneria.lib.network.xxp.network.rx;

/**
 * <pre>
 *     desc   : json 通用请求数据格式
 * </pre>
 */
public class JsonResponse implements IParseResponse{
    public String status;
    public String data;

    public JsonResponse() {
    }

    public JsonResponse(String status, String data) {
        this.status = status;
        this.data = data;
    }

    @Override
    public String toString() {
        return "JsonResponse{" +
                "status='" + status + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
