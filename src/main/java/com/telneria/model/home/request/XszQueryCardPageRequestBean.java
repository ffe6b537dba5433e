/*
 * Home card page query parameters; pageNum starts null, row starts at 10 and messageRead at 1, and
 * neMessageCodeList holds several codes beside the single messageCode.
 */
package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

import java.util.List;

/**
 * 查询首页卡片参数
 */
public class XszQueryCardPageRequestBean extends BaseBean {
    /**
     * userCode : 9508695973503489
     * companyCode : 9508695973503489
     * pageNum : 1
     * row : 15
     * messageType : 2
     * neMessageCodeList : ["I_task_9659578339763221_9571186236930049","m_9660753230449678"]
     * messageCode : I_task_9659578339763221_9571186236930049
     * messageRead : 2
     */

    public String userCode;
    public String companyCode;
    /**
     * Integer rather than int, so it stays null until a page is assigned.
     */
    public Integer pageNum;
    public Integer row = 10;
    public String messageType;
    public List<String> neMessageCodeList;
    public String messageCode;
    public Integer messageRead = 1;

}
