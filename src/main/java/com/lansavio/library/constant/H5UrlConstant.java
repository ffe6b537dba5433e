/*
 * Maps the environment code to hosts and H5 page URLs. Each getter switches on env_type when it is
 * called, so URLs follow the latest setEnv_type. Wallet page getters add a hash route and a query
 * to the wallet base and end in "ticket=", with the value left for callers to append.
 */
package com.lansavio.library.constant;


import com.lansavio.library.api.HostUrl;

public class H5UrlConstant {
    /**
     * Shared by every getter. The default 4 means online until setEnv_type runs.
     */
    private static int env_type = 4;

    public static void setEnv_type(int env_type) {
        H5UrlConstant.env_type = env_type;
    }

    /**
     * HTTP接口域名
     */
    public static String getHttpBaseUrl() {
        // e.g. 3 gives the beta API host, while 4 or 7 fall through to the online host.
        switch (env_type) {
            case 1: // 本地: the stand-in server on loopback
                return "http://127.0.0.1:18080/api/";
            case 2:
                return "https://testapi.company.example/";
            case 3:
                return "https://betaapi.company.example/";
        }
        return "https://api.company.example/";
    }

    /**
     * 钱包H5域名
     */
    private static String getWalletBaseUrl() {
        // Base for the wallet page getters; their routes follow the "#/".
        switch (env_type) {
            case 1:
                return "http://127.0.0.1:18080/ewallet/#/";
            case 2:
                return "https://qbh5test.company.example/ewallet/#/";
            case 3:
                return "https://qbh5beta.company.example/#/";
        }
        return "https://qbh5.company.example/#/";
    }

    /**
     * 汇元乐键盘域名
     */
    public static String getHylKeyboardUrl() {
        switch (env_type) {
            case 1:
                return "http://127.0.0.1:18080/hyl/#/sdk";
            case 2:
                return "https://qbylkjtest.company.example/#/sdk";
            case 3:
                return "https://qbylkjbeta.company.example/#/sdk";
        }
        return "https://qbylkj.company.example/#/sdk";
    }

    /**
     * 我的钱包
     */
    public static String getWalletHomeUrl() {
        return getWalletBaseUrl() + "?isWebImmersive=1&ticket=";
    }

    /**
     * 账户明细
     */
    public static String getWalletListUrl() {
        return getWalletBaseUrl() + "account_list?isWebImmersive=1&ticket=";
    }

    /**
     * HYL账户充值
     */
    public static String getWalletRechargeUrlHYL() {
        // Yields the wallet base plus
        // "deposit?accountType=WALLET_CUP_NEW&isWebImmersive=1&ticket=".
        return getWalletBaseUrl() + "deposit?accountType=" + HostUrl.ACCOUNT_TYPE_HYL + "&isWebImmersive=1&ticket=";
    }

    /**
     * 工资条
     */
    public static String getSalarySignListUrl() {
        return getWalletBaseUrl() + "wage_signature_list?isWebImmersive=1&ticket=";
    }

    /**
     * 工资条详情
     */
    public static String getSalarySignDetailUrl(String orderDetailId) {
        // orderDetailId is inserted without encoding; a null becomes the text "null" through
        // string concatenation.
        return getWalletBaseUrl() + "wage_signature_details?isWebImmersive=1&orderDetailId=" + orderDetailId + "&ticket=";
    }

    /**
     * 收益列表
     */
    public static String getIncomeListUrl() {
        return getWalletBaseUrl() + "income_list?isWebImmersive=1&ticket=";
    }

    /**
     * 收益详情
     */
    public static String getIncomeDetailUrl(String orderDetailId) {
        return getWalletBaseUrl() + "income_detail?isWebImmersive=1&orderDetailId=" + orderDetailId + "&ticket=";
    }

    /**
     * 实名认证
     */
    public static  String getH5RealNameVerifyUrl() {
        return getWalletBaseUrl() + "certification?isWebImmersive=1&ticket=";
    }

    /**
     * 账单H5
     */
    public static String getBillUrl() {
        // Only test and beta have their own bill hosts; 1 and every other code get the online
        // host.
        switch (env_type) {
            case 2:
                return "http://billh5test.company.example";
            case 3:
                return "https://billh5beta.company.example";
        }
        return "https://billh5.company.example";
    }
}
