/*
 * Fields are filled from the token-success JSON by JsonUitls.toModel and handed to
 * CallBack.onSuccess.
 */
package com.telneria.lib.onetablogin;

import java.io.Serializable;

public class XszOneTabLoginBean implements Serializable {


    /**
     * 一键登录获取token的返回结果
     */
    public String code;
    public Integer requestCode;
    public String token;
    public String carrierFailedResultData;
    public String vendorName;
    public String requestId;
    public String msg;
}
