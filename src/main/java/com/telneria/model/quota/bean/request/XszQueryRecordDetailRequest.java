/*
 * Request body that names one quota record by its code.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszQueryRecordDetailRequest extends BaseBean {

    /**
     * 配额记录参数
     */
    public String qcrecordCode;
}
