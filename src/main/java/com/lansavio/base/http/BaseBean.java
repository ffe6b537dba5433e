/*
 * Generic envelope parsed from JSON responses, holding a status code, messages and a typed data
 * payload, and accepting two code formats. CacheInterceptor relies on getCode() and isFromCache.
 */
package com.lansavio.base.http;

import android.text.TextUtils;

import com.lansavio.base.utils.CheckEmptyUtil;

/**
 * 数据根节点解析实体
 */
public class BaseBean<T> {

    /**
     * 0:请求成功
     **/
    private int code = -10240;
    public String msg;
    public String err;
    public String timestamp;

    public T data;
    /**
     * Set by CacheInterceptor when a response is served from a stored entry older than 3 seconds.
     */
    public boolean isFromCache;

    public int getCode() {
        // A non-empty responseCode takes priority: "000000" maps to 0 and any other value to -1.
        // Otherwise the numeric code field is returned, which stays -10240 unless it was set.
        if (!CheckEmptyUtil.isEmpty(responseCode)) {
            return TextUtils.equals(responseCode, "000000") ? 0 : -1;
        }
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String responseCode;
    public String responseMsg;
    public String requestId;

    @Override public String toString() {
        // Prints the raw code field, not the getCode() result.
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", err='" + err + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", data=" + data +
                ", isFromCache=" + isFromCache +
                ", responseCode='" + responseCode + '\'' +
                ", responseMsg='" + responseMsg + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }
}
