/*
 * Serializable invite details, so the object can be stored or passed whole. All five fields are
 * strings.
 */
package com.telneria.lib.common.module_base.bean.response;

import java.io.Serializable;

public class XszInviteResponse implements Serializable {
    public String inviteCode;// 邀请Code
    public String companyCode;// 公司Code
    public String employeeCode;// 员工
    public String employeeName;// 员工名称
    public String companyName;// 公司名称
}
