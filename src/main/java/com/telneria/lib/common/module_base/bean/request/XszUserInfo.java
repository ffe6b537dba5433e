package com.telneria.lib.common.module_base.bean.request;

import java.io.Serializable;

/**
 * The signed-in user, as getUserInfoAll answers (identityStatus "1" = real name verified).
 */
public class XszUserInfo implements Serializable {
    public String userCode;
    public String username;
    public String name;
    public String mobileNumber;
    public String userLogoUrl;
    public String idCardNo;
    public String identityStatus;
    public boolean grayUser;
}
