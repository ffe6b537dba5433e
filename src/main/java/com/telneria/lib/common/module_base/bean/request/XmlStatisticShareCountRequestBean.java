/*
 * Request bean with no fields of its own, so only what it inherits from BaseBean and its POST
 * annotation shape the call.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.annotation.RequestrAnnotation;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;

@RequestrAnnotation(method = RequestMethodEnum.POST)
public class XmlStatisticShareCountRequestBean extends BaseBean {

}
