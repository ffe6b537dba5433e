/*
 * Holds a username and password nested under authenticationInfo.credentials, beside a client_id
 * that starts as "allocation-app".
 */
package com.telneria.model.login.bean.requestbean;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * 登录相关接口-账号密码登录请求参数
 **/
public class XszLoginLoginWithPwdRequestBean extends BaseBean {

    /**
     * Private with no setter in this class, so it keeps its preset value.
     */
    private String client_id = "allocation-app";
    public AuthenticationInfo authenticationInfo;

    public static class AuthenticationInfo{
        public CredentialsBean credentials;
        public static class CredentialsBean{
            public String username;
            public String password;
        }
    }
}
