package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * 邀请加入
 */

public class XszInviteRequest extends BaseBean {

}
