package com.lansavio.base.base;

import android.app.Activity;
import android.content.Context;

/**
 * Every member is abstract, so a host subclass must supply all of them: the server base URL, the
 * user, company and employee identifiers, identity and pay-password state, and the hooks for
 * authentication, login, logout, opening the main screen and exiting. getUserId returns a
 * primitive long, so a missing user cannot be reported as null.
 */
public abstract class BaseConfigInterceptor {

    /**
     * 获取服务器基础地址
     * @return 基础域名
     */
    public abstract String getBaseUrl();

    /**
     * 获取 companyId
     *
     * @return 公司Id
     */
    public abstract String getCompanyId();

    /**
     * 获取 userId
     *
     * @return 用户userId
     */
    public abstract long getUserId();

    /**
     * 获取 companyOpenId
     *
     * @return 公司companyOpenId
     */
    public abstract String getCompanyOpenId();

    /**
     * 获取 employeeId
     *
     * @return employeeId
     */
    public abstract String getEmployeeId();

    /**
     * 到实名认证
     */
    public abstract void toAuthentication(); 

    /**
     * 获取 实名认证状态
     */
    public abstract int getIdentificationState(); 

    /**
     * 设置 PayPasswordLock
     */
    public abstract void notifyPayPasswordFlag(boolean isOpen); 

    /**
     *  获取 支付密码标志
     */
    public abstract int getPayPasswordFlag();

    /**
     * 获取 certificateType 认证类型
     *
     * @return certificateType 认证类型
     */
    public abstract int getCertificateType();

    /**
     * 是否完善资料
     */
    public abstract boolean isIdentification();

    /**
     * 获取 身份证号码
     *
     * @return 身份证号码
     */
    public abstract String getIDCardNum();

    /**
     * 获取 电话号码
     *
     * @return 电话号码
     */
    public abstract String getPhoneNum();

    /**
     * 获取 姓名
     *
     * @return 姓名
     */
    public abstract String getUserName();

    /**
     * 获取 公司名称
     *
     * @return 公司名称
     */
    public abstract String getCompanyName();

    /**
     *  SDK 版本
     */
    public abstract String getSDKVersion();
    /**
     * 登录
     */
    public abstract void login();

    /**
     * 退出登录
     *
     * @param context 上下文
     */
    public abstract void logout(Context context);
    /**
     * 跳转到App
     *
     * @param context 上下文
     */
    public abstract void toMain(Activity context);

    /**
     * 退出App
     */
    public abstract void exitApp();

}
