/*
 * Holds three endpoint path strings, each formed by prefixing BASE_URL once, when the class is
 * initialized.
 */
package com.platform.http.code.constant;

/**
 * des: 这里进行统一的接口路径配置
 */
public class HttpPathConfig {

    /**
     * Reassigning this after class initialization leaves the final paths below unchanged.
     */
    public static  String BASE_URL = "";

    public static final String PLATFORM_REFRESH_TOKEN = BASE_URL + "/oauth2-zt/oauth/refresh";

    public static final String PLATFORM_GET_USER_INFO = BASE_URL + "/user/jcmh/app/ztAppSysUserInfoController/getUserInfo";

    //根据公司id获取集团id
    public static final String PLATFORM_GET_BLOCID_BY_COMPANYID=BASE_URL+"/platform-user-center/platform/companyInfo/getBlocIdByCompId";

}
