/*
 * Builds the full URLs of the login module's identity endpoints by appending a fixed path to
 * HttpConfig.BASE_URL_API. Each method reads the base value at call time, so a base changed at
 * runtime is used from the next call on. Every path begins with allocation-iam and no method adds
 * a separator, so BASE_URL_API must end with a slash for the URLs to be well formed.
 */
package com.telneria.model.login;

import com.telneria.lib.network.xxp.network.config.HttpConfig;

public class XszLoginHttpConfig {

    /**
     * 获取登录url
     */
    public static String getLogin() {
        return HttpConfig.BASE_URL_API + "allocation-iam/authorization/implicitAuthorize";
    }

    /**
     * 账号状态查询
     */
    public static String checkIdentityStatus() {
        return HttpConfig.BASE_URL_API + "allocation-iam/iamSupport/checkIdentityStatus";
    }

    /**
     * 发送验证码
     */
    public static String sendSmsVerification() {
        return HttpConfig.BASE_URL_API + "allocation-iam/iamSupport/sendSmsVerification";
    }

    /**
     * 使用验证码进行登录
     */
    public static String authorizeAndGetTokenByVerifyCode() {
        return HttpConfig.BASE_URL_API + "allocation-iam/authorization/authorizeAndGetTokenByVerifyCode";
    }

    /**
     * 序列号验证验证码
     */
    public static String verifyCodeBySequence() {
        return HttpConfig.BASE_URL_API + "allocation-iam/iamSupport/verifyCodeBySequence";
    }

    /**
     * 一键授权登录
     */
    public static String oneTapAuthorize() {
        return HttpConfig.BASE_URL_API + "allocation-iam/authorization/oneTapAuthorize";
    }

    /**
     * 重新设置密码
     */
    public static String renewPassword() {
        return HttpConfig.BASE_URL_API + "allocation-iam/iamSupport/renewPassword";
    }
}
