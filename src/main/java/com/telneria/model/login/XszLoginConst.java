/*
 * Fixed string keys, each equal to its own constant name, for code type, mobile number and message
 * id.
 */
package com.telneria.model.login;

public class XszLoginConst {
    /**
     * 验证码类型
     */
    public static final String XSZ_LOGIN_GET_CODE_TYPE = "XSZ_LOGIN_GET_CODE_TYPE";

    /**
     * 手机号
     */
    public static final String XSZ_LOGIN_MOBILE_NUMBER = "XSZ_LOGIN_MOBILE_NUMBER";

    /**
     * 验证码相关
     */
    public static final String XSZ_LOGIN_MSG_ID = "XSZ_LOGIN_MSG_ID";
}
