/*
 * Paged query for user applications, filtered by an optional condition.
 */
package com.telneria.model.me.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

public class XszPageUserApplyInfoRequest extends BaseBean {

    public ConditionBean condition;
    public Integer current;
    /**
     * The default page size is 1000 and pages is 1. current and total stay null unless the caller
     * sets them.
     */
    public Integer row = 1000;
    public Integer pages = 1;
    public Integer total;

    /**
     * All fields are boxed, so unset filters stay null. The date bounds are held as Long values.
     */
    public static class ConditionBean {
        public String applyName;
        public Integer applyStatus;
        public String mobileNumber;
        public Long applyEndDate;
        public Long applyStartDate;
    }
}
