/*
 * Response holding an allowLogin flag, false by default, and a status string.
 */
package com.telneria.model.login.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

/**
 * 登录相关接口-校验用户身份返回数据
 **/
public class XszLoginCheckIdentityResponseBean implements IBaseResponseBean {
    public boolean allowLogin;
    public String status;
}
