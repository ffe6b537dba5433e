package com.telneria.lib.common.module_base.bean.response;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * 用户详情信息
 */
public class XszUserInfoRequestBean extends BaseBean {

}
