package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.annotation.RequestrAnnotation;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;
import com.telneria.lib.common.module_base.enums.RequestTypeEnum;

/**
 * @描述: 员工补助配置查询缓存
 */
@RequestrAnnotation(method = RequestMethodEnum.POST, type = RequestTypeEnum.FORM)
public class XszEmployeeAllowanceConfigRequestBean extends BaseBean {

}
