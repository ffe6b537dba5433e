/*
 * Shared keys and one integer code for passing quota data between screens. Each string key's value
 * equals its own name, so a sender and a receiver must use the same constant for a hand-off to
 * match.
 */
package com.telneria.model.quota;

public class XszQuotaConst {

    /**传递-配额类型数据 */
    public static final String QUOTA_TYPE_DATABEAN = "QUOTA_TYPE_DATABEAN";
    /**请求-配额类型记录code */
    public static final String XSZ_QUOTA_QCRECORDCODE = "XSZ_QUOTA_QCRECORDCODE";
    /**请求-配额类型记录status */
    public static final String XSZ_QUOTA_SUBMIT_STYLE = "XSZ_QUOTA_SUBMIT_STYLE";
    /**选择-订单的id */
    public static final String XSZ_QUOTA_ORDER_INTENT_DATA = "XSZ_QUOTA_ORDER_INTENT_DATA";
    public static final String XSZ_QUOTA_SUBMIT_RESPONSE = "XSZ_QUOTA_SUBMIT_RESPONSE";
    /**选择-订单列表 */
    public static final String EMPLOYEE_ORDER_LIST = "EMPLOYEE_ORDER_LIST";
    /**选择-订单 */
    public static final String EMPLOYEE_ORDER = "EMPLOYEE_ORDER";

    public static final int    CHOSE_INVOICE_LIST_RESULT_CODE = 0x457;
    /**
     * The request code reuses the result code's value, so a check against either constant matches
     * the same number.
     */
    public static final int    CHOSE_INVOICE_LIST_REQUEST_CODE = CHOSE_INVOICE_LIST_RESULT_CODE;
    public static final String CHOSE_INVOICE_LIST_RESULT_KEY = "CHOSE_INVOICE_LIST_RESULT_KEY";
    public static final String CHOSE_INVOICE_LIST_POSITION = "CHOSE_INVOICE_LIST_POSITION";
}
