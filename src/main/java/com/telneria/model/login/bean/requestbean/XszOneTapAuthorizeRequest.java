/*
 * Carries a single token under authenticationInfo.credentials, with client_id preset to
 * "allocation-app" but left public so a caller can override it.
 */
package com.telneria.model.login.bean.requestbean;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszOneTapAuthorizeRequest extends BaseBean {

    public String client_id = "allocation-app";
    public AuthenticationInfoBean authenticationInfo;


    public static class AuthenticationInfoBean {

        public CredentialsBean credentials;

        public static class CredentialsBean {

            public String token;

        }
    }
}
