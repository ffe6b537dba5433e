/*
 * Carries an employee order list, the chosen quota type code, a style number, an order type and
 * the quota type beans from one screen to the next. It implements Serializable, and Java
 * serialization of it works only if the list and the nested bean types are serializable too.
 */
package com.telneria.lib.common.module_base.bean;

import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;

import java.io.Serializable;
import java.util.List;

public class XszQuotaOrderIntentData implements Serializable {
    public List<EmployeeOrder> mOrderList;
    public String mQuotaTypeCode;
    public int style;

    public String orderType;
    public XszQueryQuotaTypeResponse.UserQuotaTypeListBean userQuotaTypeListBean;
    public XszQueryQuotaTypeResponse.DataBean dataBean;
}
