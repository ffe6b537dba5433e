/*
 * Three-level response: a status, then data holding rspCode, then the WeChat pay parameters. Any
 * level can be null when it is missing from the JSON, so callers must check each getter before
 * going deeper.
 */
package com.obrenex.slSdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 微信下单返回 {status, data{rspCode, data{...}}}
 */
public class SlWxPayRspModel {
    private int status;
    private WxData data;

    public int getStatus() {
        return status;
    }

    public WxData getData() {
        return data;
    }

    /**
     * Middle level; its data field holds the pay parameters.
     */
    public static class WxData {
        private String rspCode;
        private SlWxPayInfo data;

        public String getRspCode() {
            return rspCode;
        }

        public SlWxPayInfo getData() {
            return data;
        }
    }

    /**
     * Parameters for a WeChat app pay call, all kept as strings, the timestamp included.
     */
    public static class SlWxPayInfo {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * package is a Java keyword, so the JSON key package is mapped onto slPackage.
         */
        @SerializedName("package")
        private String slPackage;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getSlPackage() {
            return slPackage;
        }
    }
}
