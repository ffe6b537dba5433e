package com.telneria.xinyou.uikit.ui.im.xscpay;

/**
 * The SL SDK's "open a new web page" answer (type 1009): {status, msg, data:{url, ...}}.
 */
public class SlNewWebBean {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
