/*
 * Holds one page of application records: paging counters plus a list of RecordsBean, each
 * describing an applicant, the position and department, and the inviter's details. Boxed Integer
 * and Long fields stay null when the body lacks a value.
 */
package com.telneria.model.me.bean.response;

import java.util.List;

public class XszPageUserApplyInfoResponse {

    public Integer current;
    public Integer pages;
    /**
     * Never initialised here, so it is null unless the parsed body supplies it; check before
     * iterating.
     */
    public List<RecordsBean> records;
    public Integer row;
    public Integer total;

    public static class RecordsBean {

        public String applyCode;
        public Long applyDate;
        public String applyName;
        public Integer applyStatus;
        public String applyStatusValue;
        public String companyCode;
        public String deptCode;
        public String deptName;
        public String idCardNo;
        public String idCardType;
        public String inviteBy;
        public String inviteByDeptCode;
        public String inviteByDeptName;
        public String inviteByPhone;
        public String inviteByPositionCode;
        public String inviteByPositionName;
        public String inviteByValue;
        public String inviteCode;
        public String mobileNumber;
        public String positionCode;
        public String positionName;
        public String userCode;
    }
}
