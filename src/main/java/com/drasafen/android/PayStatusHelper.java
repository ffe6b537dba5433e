/*
 * Maps an order status code, passed as a string, to a Chinese description for display, and holds
 * three parameter key names as public static strings.
 */
package com.drasafen.android;

public final class PayStatusHelper {

    public static String sysFlagKey = "sysFlag";
    public static String encryptTypeKey = "encryptType";
    public static String plugRandomKeyKey = "plugRandomKey";


    /**
     * 返回订单状态
     *
     * @param status 交易状态
     * @return 交易状态描述
     */
    public static String describeOrderStatus(String status) {
        String trxStatusInfo;
        // Cases match by exact string comparison, so " 1" or "01" fall to the default. A null
        // status throws NullPointerException, because switching on a null String does.
        switch (status) {
            case "0": //待付款
                trxStatusInfo = "待支付";
                break;
            case "1":
                trxStatusInfo = "支付成功";
                break;
            case "2": //支付失败
                trxStatusInfo = "支付失败";
                break;
            case "5": //转入退款
                trxStatusInfo = "转入退款";
                break;
            case "4":
                trxStatusInfo = "已撤销";
                break;
            case "3":
                trxStatusInfo = "已冲正";
                break;
            case "9":
                trxStatusInfo = "交易关闭";
                break;
            case "10":  //操作失败
                trxStatusInfo = "操作失败";
                break;
            default:
                // Unknown codes keep their raw value in the text. For example, "7" yields "订单状态未知
                // 7".
                trxStatusInfo = "订单状态未知 " + status;
        }
        return trxStatusInfo;
    }
}
