/*
 * Hot-city list request. pinyinSortFlag defaults to the string "true", not a boolean, and level
 * starts out null.
 */
package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszHotCityListRequestBean extends BaseBean {
    public String pinyinSortFlag = "true";
    public String level;
}
