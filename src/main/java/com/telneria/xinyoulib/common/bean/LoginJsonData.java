/*
 * Holds the access_token returned by login, with a getter and setter under the same snake-case
 * name.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * 登录返回
 */
public class LoginJsonData {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
