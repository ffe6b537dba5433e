package com.platform.http.code.constant;

/**
 * 保存token信息
 */
public class PrefKeys {

    //token
    public static final String KEY_ACCESS_TOKEN = "TOKEN";

    //刷新token
    public static final String KEY_REFRESH_TOKEN = "REFRESH_TOKEN";

    //用户信息
    public static final String KEY_USER_INFO = "USER_INFO";
}
