/*
 * Nests the credentials (mobile, verifyCode, purpose, msgId) under authenticationInfo beside a
 * client_id. Every field is public and starts null, so callers must build each nested level
 * themselves.
 */
package com.telneria.model.login.bean.requestbean;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszLoginAuthorizeAndGetTokenByVerifyCodeRequest extends BaseBean {

    public String client_id;
    public AuthenticationInfoBean authenticationInfo;

    public static class AuthenticationInfoBean {
        public CredentialsBean credentials;

        public static class CredentialsBean {
            public String mobile;
            public String verifyCode;
            public String purpose;
            public String msgId;
        }
    }
}
