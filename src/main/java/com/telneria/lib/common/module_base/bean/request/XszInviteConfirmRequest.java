/*
 * Invite confirmation request that sends back the invite, company and employee codes and the
 * company name, each a string that can be null.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszInviteConfirmRequest extends BaseBean {
    public String inviteCode;// 邀请Code
    public String companyCode;// 公司Code
    public String employeeCode;// 员工
    public String companyName;// 公司名称
}
