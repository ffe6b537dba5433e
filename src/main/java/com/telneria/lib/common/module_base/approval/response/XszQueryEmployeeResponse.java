package com.telneria.lib.common.module_base.approval.response;

public class XszQueryEmployeeResponse {
    public int id;
    public String openId;
    public String userCode; // 员工code
    public String companyCode; //公司code
    public String companyName; // 公司名称
    public String deptCode; // 部门code
    public String deptName;// 部门名称
    public String employeeMobile; //手机号
    public int jobStatus;//状态
    public String employeeIdentityNumber;
    public String employeeCode; // 员工工号
    public String positionCode; //岗位code
    public String positionName; // 岗位名称
    public String employeeName; // 员工名称
    public String identityStatus; //身份状态
    public int empNum; // 用户工号
    public String entryDate; //加入时间
    public long registerTime; //注册时间
    public long updateTime; //更新时间
    public String userLogoUrl; //用户头像
    /**
     * Not sent by the server: changeNetList sets it for employees already chosen and a tap toggles
     * it.
     */
    public boolean isSelect;// 业务字段
}
