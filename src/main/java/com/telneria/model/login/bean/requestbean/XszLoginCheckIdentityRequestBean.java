package com.telneria.model.login.bean.requestbean;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * 登录相关接口-校验职位请求参数
 **/
public class XszLoginCheckIdentityRequestBean extends BaseBean {
}
