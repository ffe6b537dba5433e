/*
 * Query bean that lists a user's employee records, keyed by the user code alone.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * 用户信息查询
 */

public class XszQueryUserEmployeeListRequestBean extends BaseBean {
    public String userCode;//用户Code
}
