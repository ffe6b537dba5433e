/*
 * One page of bills: rows are its entries, and hasNextPage says whether more can be fetched.
 * Unlike the other response models, setRows and several row setters let code build or edit rows
 * after parsing, for example by marking a row with isSampleBean.
 */
package com.telneria.model.home.response;

import java.util.List;

/**
 * A page of trading bills; tradeFlowType 1 is a payment, 2 an income.
 */
public class XszQueryTradingBillPageBean {
    private List<RowsBean> rows;
    /**
     * Read through isHasNextPage(); this field has no setter.
     */
    private boolean hasNextPage;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Replaces the whole list; the old list itself is left unchanged.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public static class RowsBean {
        private String orderCode;
        private String businessTypeCode;
        private String businessTypeName;
        private String goodsName;
        private String iconUrl;
        private String dataType;
        private long orderPayTime;
        /**
         * tradeFlowType has a setter but incomeType does not, so only the first can be changed
         * after parsing.
         */
        private int tradeFlowType;
        private int incomeType;
        private double payAmountReal;
        /**
         * Public, and also read and written through isSampleBean() and setSampleBean(). Every
         * route touches this one flag, which is false until set.
         */
        public boolean isSampleBean;

        public String getOrderCode() {
            return orderCode;
        }

        public String getBusinessTypeCode() {
            return businessTypeCode;
        }

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public void setBusinessTypeName(String businessTypeName) {
            this.businessTypeName = businessTypeName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getDataType() {
            return dataType;
        }

        public long getOrderPayTime() {
            return orderPayTime;
        }

        public void setOrderPayTime(long orderPayTime) {
            this.orderPayTime = orderPayTime;
        }

        public int getTradeFlowType() {
            return tradeFlowType;
        }

        public void setTradeFlowType(int tradeFlowType) {
            this.tradeFlowType = tradeFlowType;
        }

        public int getIncomeType() {
            return incomeType;
        }

        public double getPayAmountReal() {
            return payAmountReal;
        }

        public void setPayAmountReal(double payAmountReal) {
            this.payAmountReal = payAmountReal;
        }

        public boolean isSampleBean() {
            return isSampleBean;
        }

        public void setSampleBean(boolean sampleBean) {
            isSampleBean = sampleBean;
        }
    }
}
