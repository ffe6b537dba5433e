/*
 * Read-only holder: with getters and no setters, its private fields can be set only by something
 * that writes fields directly, such as a reflection-based JSON reader, or else stay null.
 */
package com.drasafen.android.beans;

/**
 * Reply of wechat/taika/{id}: the merchant behind a table card.
 */
public class MerchantInfo {
    private String rspCode;
    private String rspMsg;
    private DataBean data;

    public String getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A nested static class so the reply's data object maps onto it; a reply without data leaves
     * getData null.
     */
    public static class DataBean {
        private String agentId;
        private String merNo;
        private String agentKey;
        private String merKey;
        private String storeName;

        public String getAgentId() {
            return agentId;
        }

        public String getMerNo() {
            return merNo;
        }

        public String getAgentKey() {
            return agentKey;
        }

        public String getMerKey() {
            return merKey;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
