/*
 * Request body for authorizing by scan code, carrying an authentication code and a client id.
 */
package com.telneria.lib.common.module_base.ui.scan.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class AuthorizeByScanCodeReuqestBean extends BaseBean {
    public String authentication_code;
    public String client_id;
}
