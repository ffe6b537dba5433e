/*
 * Login result kept as public fields: the access token, company fields and a User object from the
 * platform http library.
 */
package com.telneria.xinyoulib.common.bean;

import com.platform.http.code.entity.User;

/**
 * 登录成功后，获取到的Token对象
 */

public class TokenRes {

    public String access_token;
    public String companyId;
    public User userInfo;
    public String businessIndex;
    public String companyName;

}
