/*
 * Holds three payloads for the quota home screen: an order count, a titled total from the
 * quota-total response, and a page of consumption records.
 */
package com.telneria.model.quota.bean;

import com.telneria.model.quota.bean.response.XszQuotaQueryPageByEmpCodeResponse;
import com.telneria.model.quota.bean.response.XszQuotaQueryQuotaTotalResponse;

import java.util.List;

public class XszQuotaHomeBean {

    public static class NoUsageOrderListBean {
        public Integer total;
    }

    public static class DetailsBean {
        public String title;
        public XszQuotaQueryQuotaTotalResponse.DataBean dataBean;
    }

    public static class RecyclerViewBean {
        public List<XszQuotaQueryPageByEmpCodeResponse.RecordsBean>  recordsBean;
        /**
         * Boolean wrappers, so an unset flag is null, and unboxing it directly throws
         * NullPointerException.
         */
        public Boolean isSetFalseData;
        public Boolean isSetNewData;
    }

}
