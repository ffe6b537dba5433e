package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.annotation.RequestrAnnotation;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;

/**
 * 获取IP信息
 */

@RequestrAnnotation(method = RequestMethodEnum.GET)
public class XszIpDataRequestBean extends BaseBean {

}
