/*
 * Generic response wrapper holding an error code, a message and a typed data payload. It also
 * holds extras: the request and parse classes, a carry object and a refresh-token flag. Two
 * helpers reinterpret the payload as JSON to read paging information.
 */
package com.telneria.lib.network.xxp.network;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseBean<T> implements IBaseResponseBean {
    private Class mClass;

    private int errCode;


    private String message;

    private T data;

    private String records;


    private Object carry;

    public Class getParseClass() {
        return mParseClass;
    }

    public void setParseClass(Class mParseClass) {
        this.mParseClass = mParseClass;
    }

    public String getRecords() {
        // Parses data.toString() as a JSON object and returns its records entry as a string. Null
        // data, text that is not a JSON object, or a missing records key all yield "[]".
        if (data == null) {
            return "[]";
        }
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            return jsonObject.getString("records");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "[]";
    }

    public void setRecords(String records) {
        this.records = records;
    }

    private Class mParseClass;

    private boolean isRefreshTokenRequest;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * getErrMsg and getMessage, like their setters, share the single message field.
     */
    public String getErrMsg() {
        return this.message;
    }

    public void setErrMsg(String errMsg) {
        this.message = errMsg;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }


    public Class getRequestClass() {
        return mClass;
    }

    public void setRequestClass(Class cls) {
        mClass = cls;
    }

    public Object getCarry() {
        return carry;
    }

    public boolean isRefreshTokenRequest() {
        return isRefreshTokenRequest;
    }

    public void setRefreshTokenRequest(boolean refreshTokenRequest) {
        isRefreshTokenRequest = refreshTokenRequest;
    }

    public void setCarry(Object carry) {
        this.carry = carry;
    }

    @Override
    public String toString() {
        return "ResponseBean{" +
            " mClass='" + (mClass == null ? null : mClass.getSimpleName()) + '\'' +
            ", errCode='" + errCode + '\'' +
            ", msg='" + message + '\'' +
            ", data='" + data + '\'' +
            ", carry='" + carry +
            '\'' +
            '}';
    }

    public boolean hasNoMoreData() {
        // Treats the payload as a paging object. It returns true when data is null or unparsable,
        // when it lacks current or pages, or when pages is 0 or current equals pages. For example,
        // current 2 with pages 3 gives false, and current 3 with pages 3 gives true.
        if (data == null) {
            return true;
        }
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            if (jsonObject.has("current") && jsonObject.has("pages")) {
                int current = jsonObject.getInt("current");
                int pages = jsonObject.getInt("pages");
                return (pages == 0 || current == pages);
            }
        } catch (JSONException e) {
            // unparsable data counts as no more data
            e.printStackTrace();
        }
        return true;
    }
}
