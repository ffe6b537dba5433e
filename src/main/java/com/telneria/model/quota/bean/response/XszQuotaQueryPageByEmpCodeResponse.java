/*
 * Represents a page of quota change records for one employee, with paging counters at the top
 * level and each record's figures, status, audit data and attached orders and invoices in
 * RecordsBean. Both classes implement Serializable so a page or a single record can go through
 * Java serialization, which only succeeds if the EmployeeOrder and EmployeeInvoice objects in the
 * lists are serializable too.
 */
package com.telneria.model.quota.bean.response;

import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;

import java.io.Serializable;
import java.util.List;

public class XszQuotaQueryPageByEmpCodeResponse implements Serializable {

    public Integer row;
    public Integer total;
    public Integer pages;
    public Integer current;
    public List<RecordsBean> records;

    /**
     * Shares most record fields with the detail response, adds operatePerson, verifyTime and
     * orderTitle, and has no nested approval data.
     */
    public static class RecordsBean implements Serializable{
        public Integer pageNum;
        public Integer row;
        public Integer id;
        public String qcrecordCode;
        public String employeeCode;
        public String employeeName;
        public String companyCode;
        public String quotaTypeCode;
        public String quotaTypeName;
        public Double validQuota;
        public Double changeQuota;
        public Double afterQuota;
        public String applyOrderNo;
        public String applyCause;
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
        public String operatePerson;
        /**
         * verifyTime is a Long while createTime and updateTime are Strings, so the two kinds of
         * time field need different handling.
         */
        public Long verifyTime;
        public String elaborationFeeType;
        public Double keepAccountsAmount;
        public Double invoiceAmount;
        public Integer verifyStatus;
        public Integer synchronizeIm;
        public Integer intelligentStatus;
        public String processId;
        public String orderTitle;
        public List<EmployeeOrder> orderList;
        public List<EmployeeInvoice> invoiceList;
        public Integer recordCount;//订单和发票的总数
        public String statusName;//审批状态描述
        /**
         * 此字段是为了展示假数据，不同额度类型的申请记录展示一样的布局样式。没有订单和发票列表
         */
        public boolean isCustomFalseData;

    }
}
