/*
 * Collects the facts of one network exchange through a chained Builder and writes them as a single
 * multi-line info entry under the tag RxLog. Callers set fields on the Builder in any order, call
 * build(), then printLog(). The RxBuilder keeps a reference to the Builder rather than a copy, so
 * setters called on that Builder after build() still show up in a later printLog().
 */
package com.telneria.lib.network.xxp.network.rx;

import com.google.gson.Gson;
import com.telneria.lib.network.xxp.util.LogUtil;

import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * The record of one request and its answer, written to the log by printLog().
 */
public class RxBuilder<T> {
    private final Builder<T> builder;

    private RxBuilder(Builder<T> builder) {
        this.builder = builder;
    }

    /**
     * Unset string and header fields appear as "null" through string concatenation, and code
     * appears as 0 unless setCode was called.
     */
    public void printLog() {
        LogUtil.i("RxLog", builder.requestMethod + " " + builder.requestUrl
                + "\nrequestID: " + builder.requestID + " fromH5: " + builder.isRequestFromH5
                + "\nheaders: " + builder.requestHeaders
                + "\nparams: " + builder.requestJsons
                + "\ncode: " + builder.code + " success: " + builder.isSucessed
                + "\nresponse: " + builder.responseData);
    }

    public static class Builder<T> {
        private Class<T> parseClass;
        private String requestJsons;
        private String requestUrl;
        private String requestID;
        private boolean isRequestFromH5;
        private String requestMethod;
        private Headers requestHeaders;
        private String responseData;
        /**
         * Starts true, so a record is logged as a success unless setSucessed(false) is called.
         */
        private boolean isSucessed = true;
        private int code;

        public Builder<T> setParseClass(Class<T> parseClass) {
            this.parseClass = parseClass;
            return this;
        }

        /**
         * Picks the text for the params line by the argument's runtime type.
         */
        public Builder<T> setRequestJsons(Object requestJsons) {
            if (requestJsons == null || requestJsons instanceof String) {
                this.requestJsons = (String) requestJsons;
            } else if (requestJsons instanceof RequestBody) {
                // A RequestBody is shown only by its content type, for example application/json;
                // charset=utf-8, and its bytes are not read. A body with no content type gives
                // "null".
                this.requestJsons = String.valueOf(((RequestBody) requestJsons).contentType());
            } else {
                // Any other object, such as a map or a bean, is written out as JSON by a new Gson
                // instance.
                this.requestJsons = new Gson().toJson(requestJsons);
            }
            return this;
        }

        public Builder<T> setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder<T> setRequestID(String requestID) {
            this.requestID = requestID;
            return this;
        }

        public Builder<T> setRequestFromH5(boolean requestFromH5) {
            isRequestFromH5 = requestFromH5;
            return this;
        }

        public Builder<T> setRequestMethod(String requestMethod) {
            this.requestMethod = requestMethod;
            return this;
        }

        public Builder<T> setRequestHeaders(Headers requestHeaders) {
            this.requestHeaders = requestHeaders;
            return this;
        }

        public Builder<T> setResponseData(String responseData) {
            this.responseData = responseData;
            return this;
        }

        public Builder<T> setSucessed(boolean sucessed) {
            isSucessed = sucessed;
            return this;
        }

        public Builder<T> setCode(int code) {
            this.code = code;
            return this;
        }

        public Class<T> getParseClass() {
            return parseClass;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public String getRequestID() {
            return requestID;
        }

        public Headers getRequestHeaders() {
            return requestHeaders;
        }

        public String getResponseData() {
            return responseData;
        }

        public int getCode() {
            return code;
        }

        public RxBuilder<T> build() {
            return new RxBuilder<>(this);
        }
    }
}
