/*
 * Request body for submitting a quota application. It combines applicant and quota type fields
 * with the chosen orders, approval nodes, copied-to users and template expand fields. Each list
 * field stays null until assigned.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean;
import com.telneria.lib.common.module_base.approval.response.XszEmpListBean;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.querytemplate.bean.XszTemplateExpandFieldBean;

import java.util.List;

public class XszQuotaSubmitRequest extends BaseBean {

    public String employeeCode;
    public String employeeName;
    public String quotaTypeCode;
    public String quotaTypeName;
    //申请用途
    public String applyCause;
    public String identityNo;
    //操作人code
    public String userCode;
    /**
     * A primitive int, so it holds 0 when never assigned, unlike the String fields, which stay
     * null.
     */
    public int intelligentStatus;
    public String companyCode;
    public String synchronizeIm;
    /**
     * users and userNames are plain Strings, held apart from the copytoUser list.
     */
    public String users;
    public String userNames;
    public List<EmployeeOrder> orderList;
    public List<XszApprovalNodesBean> approvalNodes;
    public List<XszEmpListBean> copytoUser;
    public List<XszTemplateExpandFieldBean> expandField;
}
