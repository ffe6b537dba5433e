/*
 * Weather request bean sent by POST, carrying a city name and a city key, both plain strings that
 * stay null until they are set.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.annotation.RequestrAnnotation;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.enums.RequestMethodEnum;

/**
 * 天气接口请求bean
 */

@RequestrAnnotation(method = RequestMethodEnum.POST)
public class XmlWeatherRequestBean extends BaseBean {
    public String city; //城市
    public String citykey; //城市key
}
