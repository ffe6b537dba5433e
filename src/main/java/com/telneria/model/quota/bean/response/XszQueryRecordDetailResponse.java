/*
 * Describes one quota change record in detail: identity codes, quota figures, status and audit
 * fields, the orders and invoices attached to it, and a nested DataBean with approval activity,
 * copy-to entries, form fields and attachments. Every numeric field is boxed, so any of them can
 * be null and must be checked before unboxing. Unlike the sibling list responses, it does not
 * implement IBaseResponseBean.
 */
package com.telneria.model.quota.bean.response;

import com.telneria.lib.common.module_base.approval.response.XszApprovalCommonFieldBean;
import com.telneria.lib.common.module_base.approval.response.XszCopytoBeanResponse;
import com.telneria.lib.common.module_base.approval.response.XszDetailActivityListBeanResponse;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;

import java.util.List;

public class XszQueryRecordDetailResponse {

    public Integer pageNum;
    public Integer row;
    public Integer id;
    public String qcrecordCode;
    public String employeeCode;
    public String employeeName;
    public String companyCode;
    public String quotaTypeCode;
    public String quotaTypeName;
    /**
     * validQuota, changeQuota and afterQuota are Doubles, so amounts carry binary floating-point
     * rounding and should be compared or formatted with that in mind.
     */
    public Double validQuota;
    public Double changeQuota;
    public Double afterQuota;
    public String applyOrderNo;
    public String applyCause;
    /**
     * expandFields is a plain string, while expandField near the end is a typed list; they are
     * separate fields and neither is filled from the other here.
     */
    public String expandFields;
    public Integer status;
    public String createTime;
    public String createBy;
    public String updateTime;
    public Integer orderCount;
    public Integer invoiceCount;
    public Integer operationFrom;
    public Integer operationType;
    public String identityNo;
    public String operateFeedback;
    public String imgUrl;
    public String accountingCode;
    public String deptName;
    public String positionName;
    public String elaborationFeeType;
    public Double keepAccountsAmount;
    public Double invoiceAmount;
    public Integer verifyStatus;
    public Integer synchronizeIm;
    public Integer intelligentStatus;
    public String processId;
    public String statusName;
    public DataBean data;
    public List<EmployeeOrder> orderList;
    public List<EmployeeInvoice> invoiceList;
    public Integer recordCount;
    public List<XszApprovalCommonFieldBean> expandField;


    /**
     * Reached only through the data field, which may itself be null, so check it before reading
     * state or any of the lists.
     */
    public static class DataBean {
        /**
         * state : 1
         */

        public Integer state;
        public List<XszDetailActivityListBeanResponse>  activityList;
        public List<XszCopytoBeanResponse>  copyto;

        public List<XszApprovalCommonFieldBean>  dynamicForm;//额度申请表单

        public List<XszApprovalCommonFieldBean> applyFilesList;// 申请附件
    }
}
