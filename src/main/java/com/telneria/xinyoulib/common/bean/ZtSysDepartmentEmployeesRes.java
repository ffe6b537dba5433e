/*
 * Holds a department employee list reply: an integer result code and the employees as a list of
 * Contact.
 */
package com.telneria.xinyoulib.common.bean;

import java.util.List;

/**
 * 部门员工列表
 */
public class ZtSysDepartmentEmployeesRes {
    private int code;
    private List<Contact> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Contact> getData() {
        return data;
    }

    public void setData(List<Contact> data) {
        this.data = data;
    }
}
