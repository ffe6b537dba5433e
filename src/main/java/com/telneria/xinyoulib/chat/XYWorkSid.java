package com.telneria.xinyoulib.chat;

/**
 * 用于工作消息sid
 */

public interface XYWorkSid {

    // 审批
    public final static String Approve_Sid = "system-id-20190000001";
    // 日报
    public final static String Daily_Sid = "system-id-20190000002";

    //白条
    public final static String BaiTiao_Sid = "system-id-20190000017";
    //授信助手
    public final static String Credit_Assistant_Sid = "system-id-20190000018";
    // 公告
    public final static String Notice_Sid = "system-id-20190000003";
    // 消息
    public final static String Message_Sid = "system-id-20190000004";
    // 支付
    public final static String Pay_Sid = "system-id-20190000005";
    // 交易
    public final static String Trade_Sid = "system-id-20190000006";
    // 商城
    public final static String Mall_Sid = "system-id-20190000007";
    // 节日
    public final static String Fete_Sid = "system-id-20190000008";
    // 寻宝
    public final static String Wallet_Sid = "system-id-20190000009";
    // 群公告
    public final static String GroupNotice_Sid = "system-id-20190000010";
    // 用车
    public final static String UseCar_Sid = "system-id-20190000011";
    // 公司服务
    public final static String CompanyServe_Sid = "system-id-20190000012";
    // 旅途
    public final static String Journey_Sid = "system-id-20190000013";
    // 孵化器
    public final static String Hatch_Sid = "system-id-20190000014";
    // 结算
    public final static String Settlement_Sid = "system-id-20190000015";
    // 新的好友
    public final static String NewFriend_Sid = "system-id-20190000016";
    // 快递
    public final static String Express_Sid = "system-id-20190000020";
    // 文件（电子签章）
    public final static String File_Sid = "system-id-20190000019";
    // 邮件
    public final static String Email_Sid = "system-id-20190000021";
    // 官框
    public final static String OfficialSeal_Sid = "system-id-20190000022";
    // crm
    public final static String Crm_Sid = "system-id-20190000023";
    // 访客管理
    public final static String Visitors_Sid = "system-id-20190000024";
    // 支出管理
    public final static String Expense_Sid = "system-id-20190000025";
    // 福利
    public final static String Welfare_Sid = "system-id-20190000026";
    // 开心购
    public final static String Enjoy_Sid = "system-id-20190000027";
    // 人力云
    public final static String Hrm_Sid = "system-id-20190000028";
}
