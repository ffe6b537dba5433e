package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * 查询灰度版本号
 */
public class XszQueryGrayAppConfigRequestBean extends BaseBean {

    /**
     * 渠道
     */
    public String channel = "android";
}
