package com.telneria.model.me.bean.response;

/**
 * Every field, status included, is a String, so compare status as text.
 */
public class XszUpdateRealNameResponse {

    public String status;// 状态
    public String statusMsg;// 结果信息
    public String identityType;// 身份类型
    public String name;// 姓名
    public String idCardNo;// 证件号码
    public String mobile;// 手机号码
    public String livingDataUrl;// 活体视频下载地址
}
