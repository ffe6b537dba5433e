/*
 * News recommendation request, marked by its annotation with POST as method and JSON as type; its
 * only field, size, starts at 10 returned items.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.annotation.RequestrAnnotation;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;
import com.telneria.lib.common.module_base.enums.RequestTypeEnum;

@RequestrAnnotation(method = RequestMethodEnum.POST, type = RequestTypeEnum.JSON)
public class XszRecommendNewsRequestBean extends BaseBean {
    //返回条数
    public Integer size = 10;
}
