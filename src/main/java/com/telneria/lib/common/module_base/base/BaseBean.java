/*
 * Serializable request description holding the target URL, extra carried data, the class to parse
 * the response into, and two token fields that BasePress.setRequst fills; the class annotation
 * marks it POST.
 */
package com.telneria.lib.common.module_base.base;

import com.telneria.lib.common.module_base.annotation.RequestrAnnotation;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;

import java.io.Serializable;

/**
 * @Desc: 获取Bean父类
 */
@RequestrAnnotation(method = RequestMethodEnum.POST)
public class BaseBean implements Serializable {

    /**
     * 请求url
     */
    public String requestUrl;

    /**
     * 请求接口外送的参数
     */
    public Object carry;

    /*解析类*/
    public Class parseClass;

    public String ALLOCATION_ACCESS;

    public String access_token;//access_token

    @Override
    public String toString() {
        return super.toString();
    }
}
