package com.telneria.lib.common.module_base.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of quotaTypeLimitMonthly/queryQuotaType: the employee's quota types with what is left of each,
 * the order types each takes, and the freeze status (1 = frozen).
 */
public class XszQueryQuotaTypeResponse implements Serializable {
    public Integer status;
    public String quotaTypeCode;
    public int pages;
    public List<DataBean> data;
    public List<DataBean> list;
    public List<DataBean> records;
    public List<UserQuotaTypeListBean> userQuotaTypeList;

    public static class DataBean implements Serializable {
        public String quotaTypeCode;
        public String quotaTypeName;
        public double availableQuota;
        public int orderNum;
        public List<String> clientIds;
        public boolean isSelect;

        /** The client ids joined by commas, as the order list request takes them. */
        public String getClientIdsString(List<String> clientIds) {
            return clientIds == null ? "" : String.join(",", clientIds);
        }
    }

    public static class UserQuotaTypeListBean implements Serializable {
        public String quotaTypeCode;
        public String quotaTypeName;
        public List<OrderTypeInfoListBean> orderTypeInfoList;

        /** The order type codes joined by commas. */
        public String getOrderInfoBeanString(List<OrderTypeInfoListBean> orderTypeInfoList) {
            StringBuilder sb = new StringBuilder();
            if (orderTypeInfoList != null) {
                for (OrderTypeInfoListBean bean : orderTypeInfoList) {
                    sb.append(sb.length() == 0 ? "" : ",").append(bean.code);
                }
            }
            return sb.toString();
        }

        /** The wheel of the make-an-order screen shows each quota type by this text. */
        @Override
        public String toString() {
            return quotaTypeName;
        }

        public static class OrderTypeInfoListBean implements Serializable {
            public String code;
            public String name;
            public boolean isSelect;
        }
    }
}
