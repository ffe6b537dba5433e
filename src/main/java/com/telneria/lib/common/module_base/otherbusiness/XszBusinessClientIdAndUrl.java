package com.telneria.lib.common.module_base.otherbusiness;

/**
 * The client ids of the business lines a ticket is asked for, and their pages per environment.
 */
public class XszBusinessClientIdAndUrl {
    /** 中台(发票) */
    public static String CLIENTID_ZT = "YOUR_CLIENT_ID_ZT";
    /** 福利(钱包) */
    public static String CLIENTID_FL = "YOUR_CLIENT_ID_FL";
    /** 薪税 */
    public static String CLIENTID_XSZ = "YOUR_CLIENT_ID_XSZ";
    /** 中台发票页，票据接在末尾 */
    public static String URL_ZT_TICKET = "";

    /**
     * 1-本地 2-测试 3-beta 5-本机(loopback) 其他-正式, as HttpConfig.initBaseUrl.
     */
    public static void initAll(int env) {
        if (env == 1) {
            URL_ZT_TICKET = "http://127.0.0.1:18080/invoice-h5/home?ticket=";
        } else if (env == 2) {
            URL_ZT_TICKET = "https://test.invoice.example/#/home?ticket=";
        } else if (env == 3) {
            URL_ZT_TICKET = "https://beta.invoice.example/#/home?ticket=";
        } else if (env == 5) {
            URL_ZT_TICKET = "http://127.0.0.1:18080/invoice-h5/home?ticket=";
        } else {
            URL_ZT_TICKET = "https://invoice.example/#/home?ticket=";
        }
    }
}
