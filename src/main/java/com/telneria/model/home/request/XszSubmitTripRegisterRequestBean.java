/*
 * Trip registration payload: user, company and employee codes, approval and message codes, planned
 * and actual cities, travel times, reason, copied users and approval nodes. Copied users appear
 * twice, as the typed copytoUser list and as the users and userNames strings, and nothing here
 * keeps the two in step, so the caller fills each one.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean;
import com.telneria.lib.common.module_base.base.BaseBean;

import java.util.List;

public class XszSubmitTripRegisterRequestBean  extends BaseBean {

    //用户编码
    public String userCode;
    //公司编码
    public String companyCode;
    //员工编码
    public String employeeCode;
    //审批单编码
    public String approveId;
    //询价流程
    public String messageCode;
    //出发城市
    public String departureCity;
    public String departureCityCode;
    //目的城市
    public String destinationCity;
    public String destinationCityCode;

    //出差人
    public String tripPerson;
    //实际出发城市
    public String actualDepartureCityCode;
    //实际目的城市
    public String actualDestinationCityCode;

    public String plannedTravelStartTime;
    public String plannedTravelEndTime;

    //计划出行时间[拼接后]
    public String plannedTravelTime;
    //关联新机票编码[租户id]
    public String referenceId;
    //出差事由
    public String travelReason;
    public String registerSource;
    //业务来源  发起差旅流程
    public String businessSource;
    /**
     * List of CopytoUserBean entries; null until assigned.
     */
    public List<CopytoUserBean> copytoUser;

    public String businessId;

    //默认传，供后台使用
    public String companyId;

    //userId   姓名          userName    usercode  用户编码     photo    头像
    public String users;

    public String userNames;

    /**
     * Static nested class, so entries can be built without an outer instance; each holds one
     * copied user's id, name, photo and logo url.
     */
    public static class CopytoUserBean{
       public String userId;
       public String userName;
       public String photo;
       public String userLogoUrl;
    }

    //员工编码
    public String employeeCodes;

    //审批流程
    public List<XszApprovalNodesBean> approvalNodes;

    /**
     * Trip code as a string, separate from approveId.
     */
    public String tripCode;

}
