package com.telneria.lib.common.module_base.otherbusiness;

/**
 * The SDK keys per environment (1 dev, 2 test, 3 beta, else online). The builds carry no keys:
 * each value is a placeholder to be replaced.
 */
public class XszBusinessKeyConst {
    private static String key(String name, int env) {
        return "YOUR_" + name + (env == 4 || env == 0 ? "" : "_ENV" + env);
    }

    public static String getBaiDuOcrAppKey(int env) {
        return key("BAIDU_OCR_AK", env);
    }

    public static String getBaiDuOcrSecretKey(int env) {
        return key("BAIDU_OCR_SK", env);
    }

    public static String getUMengAppKey(int env) {
        return key("UMENG_APP_KEY", env);
    }

    public static String getUMengSecretKey(int env) {
        return key("UMENG_SECRET", env);
    }

    public static String getWeiXinAppKey(int env) {
        return key("WEIXIN_APP_ID", env);
    }

    public static String getWeiXinSecretKey(int env) {
        return key("WEIXIN_SECRET", env);
    }

    public static String getQQAppKey(int env) {
        return key("QQ_APP_ID", env);
    }

    public static String getQQSecretKey(int env) {
        return key("QQ_APP_KEY", env);
    }
}
