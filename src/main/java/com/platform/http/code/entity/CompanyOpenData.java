package com.platform.http.code.entity;

/**
 * getBlocIdByCompId's answer: code 10200 and the group company's open id.
 */
public class CompanyOpenData {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
