/*
 * Holds the string codes exchanged by the payment flow, grouped into nested classes for pay
 * results, pay states, query business kinds, business codes and the status of the 白条 credit and
 * the 好易联 wallet. Two static lookups turn codes into display text: PayState.unifiedPayStatus maps
 * a state code to its Chinese label, and BizCode.getBizCodePayTypeDesc maps a business code to a
 * pay-type label. The same string can mean different things in different groups. For example, "1"
 * is failure in PayCode but success in PayState, and "1002", "1000" and "1100" appear in both
 * status classes, so a code must always be read against the group it came from.
 */
package com.drasafen.android;

/**
 * 支付状态
 */
public final class PayStateConstants {
    // 参数校验错误
    public static final String PARAMS_ERROR_CODE = "-1111";
    // 数据错误
    public static final String DATA_ERROR_CODE = "-1112";

    // 支付返回码
    public static class PayCode {
        // 支付成功
        public static final String PAYCODE_SUCCESS = "0";
        // 支付失败
        public static final String PAYCODE_FAILED = "1";
        // 支付取消
        public static final String PAYCODE_CANCEL = "2";
    }

    /**
     * <pre>
     *     支付状态：字符串类型[0:待支付,
     *                      1:支付成功,
     *                      2:支付失败,
     *                      3:已冲正,
     *                      4:已撤销,
     *                      5:转入退款,
     *                      9:交易关闭,
     *                      ]
     * </pre>
     */
    public static class PayState {
        /**
         * 待支付
         */
        public static final String PAYSTATE_PENDING = "0";
        /**
         * 支付成功
         */
        public static final String PAYSTATE_SUCCESS = "1";
        /**
         * 支付失败
         */
        public static final String PAYSTATE_FAILED = "2";
        /**
         * 已冲正
         */
        public static final String PAYSTATE_RUSHED = "3";
        /**
         * 已撤销
         */
        public static final String PAYSTATE_UNDO = "4";
        /**
         * 转入退款
         */
        public static final String PAYSTATE_REFUNDED = "5";
        /**
         * 交易关闭
         */
        public static final String PAYSTATE_TRADE_CLOSE = "9";
        /**
         * 操作取消
         */
        public static final String PAYSTATE_TRADE_CANCELED = "10";
        /**
         * 暂无可用白条
         */
        public static final String PAYSTATE_WRITEBAR_NOT_USE = "11";
        /**
         * 您还未激活开通白条，请先开通
         */
        public static final String PAYSTATE_WRITEBAR_NOT_ACTIVATE = "12";
        /**
         * 暂未开通此服务
         */
        public static final String PAYSTATE_WRITEBAR_NOT_OPEN = "13";
        /**
         * 暂无可用渠道
         */
        public static final String PAYSTATE_WRITEBAR_UNAVAILABLE = "14";
        /**
         * 支付密码验证失败
         */
        public static final String PAYSTATE_PAY_PWD_CHECK_ERROR = "1501";
        /**
         * 支付渠道为空
         */
        public static final String PAYSTATE_EMPTY_PAY_CHANNEL = "1502";
        /**
         * 获取支付渠道失败
         */
        public static final String PAYSTATE_GET_PAY_CHANNEL_ERROR = "1503";
        /**
         * 未集成支付宝SDK
         */
        public static final String PAYSTATE_UNDEPEND_ALIPAY_SDK = "1504";
        /**
         * 未集成微信SDK
         */
        public static final String PAYSTATE_UNDEPEND_WX_SDK = "1505";
        /**
         * 未集成银盛SDK
         */
        public static final String PAYSTATE_UNDEPEND_YS_SDK = "1506";
        /**
         * 统一下单失败
         */
        public static final String PAYSTATE_GEN_ORDER_ERROR = "1507";
        /**
         * 白条场景不符合，请在指定场景消费
         */
        public static final String PAYSTATE_WRITEBAR_INCONFORMITY = "1508";
        /**
         * 暂无好易联钱包可用
         */
        public static final String PAYSTATE_HYL_WALLET_EMPTY = "1509";
        /**
         * 暂无白条和好易联钱包可用
         */
        public static final String PAYSTATE_WRITEBAR_EMPTY_AND_HYL_WALLET_EMPTY = "1510";
        /**
         * 服务异常
         */
        public static final String PAYSTATE_SERVICE_EXCEPTION = "1909";

        /**
         * Maps a pay-state code to the label shown to the user by matching it against the
         * constants above with a string switch. Most labels repeat each constant's doc text.
         * PAYSTATE_SERVICE_EXCEPTION ("1909") has no case, so it reaches the default branch. A
         * null argument makes the string switch throw NullPointerException, because Java calls
         * hashCode on the switched value.
         */
        public static String unifiedPayStatus(String payState) {
            // The initial value is overwritten on every path, because each case and the default
            // assign it.
            String unifiedPayState = "";
            // Case labels must be compile-time constants, which these static final String fields
            // are, so changing a constant's value changes which input matches here without any
            // other edit.
            switch (payState) {
                case PAYSTATE_PENDING:
                    unifiedPayState = "待支付";
                    break;
                case PAYSTATE_SUCCESS:
                    unifiedPayState = "支付成功";
                    break;
                case PAYSTATE_FAILED:
                    unifiedPayState = "支付失败";
                    break;
                case PAYSTATE_RUSHED:
                    unifiedPayState = "已冲正";
                    break;
                case PAYSTATE_UNDO:
                    unifiedPayState = "已撤销";
                    break;
                case PAYSTATE_REFUNDED:
                    unifiedPayState = "转入退款";
                    break;
                case PAYSTATE_TRADE_CANCELED:
                    unifiedPayState = "操作取消";
                    break;
                case PAYSTATE_TRADE_CLOSE:
                    unifiedPayState = "交易关闭";
                    break;
                case PAYSTATE_WRITEBAR_NOT_USE:
                    unifiedPayState = "暂无可用白条";
                    break;
                case PAYSTATE_WRITEBAR_NOT_ACTIVATE:
                    unifiedPayState = "您还未激活开通白条，请先开通";
                    break;
                case PAYSTATE_WRITEBAR_NOT_OPEN:
                    unifiedPayState = "暂未开通此服务";
                    break;
                // Code "1508" sits with the other 白条 cases rather than in numeric order; the order
                // of cases does not affect the result because every label is unique.
                case PAYSTATE_WRITEBAR_INCONFORMITY:
                    unifiedPayState = "白条场景不符合,请在指定场景消费";
                    break;
                case PAYSTATE_WRITEBAR_UNAVAILABLE:
                    unifiedPayState = "暂无可用渠道";
                    break;
                case PAYSTATE_HYL_WALLET_EMPTY:
                    unifiedPayState = "暂无好易联钱包可用";
                    break;
                case PAYSTATE_WRITEBAR_EMPTY_AND_HYL_WALLET_EMPTY:
                    unifiedPayState = "暂无白条和好易联钱包可用";
                    break;
                case PAYSTATE_PAY_PWD_CHECK_ERROR:
                    unifiedPayState = "支付密码验证失败";
                    break;
                case PAYSTATE_EMPTY_PAY_CHANNEL:
                    unifiedPayState = "支付渠道为空";
                    break;
                case PAYSTATE_GET_PAY_CHANNEL_ERROR:
                    unifiedPayState = "获取支付渠道失败";
                    break;
                case PAYSTATE_UNDEPEND_ALIPAY_SDK:
                    unifiedPayState = "未集成支付宝SDK";
                    break;
                case PAYSTATE_UNDEPEND_WX_SDK:
                    unifiedPayState = "未集成微信SDK";
                    break;
                case PAYSTATE_UNDEPEND_YS_SDK:
                    unifiedPayState = "未集成银盛SDK";
                    break;
                case PAYSTATE_GEN_ORDER_ERROR:
                    unifiedPayState = "统一下单失败";
                    break;
                // Any code without a case returns a fallback label with the raw code appended, so
                // unknown codes stay visible to the caller. For example, "7" gives "订单状态未知 7", and
                // " 1" with a leading space also lands here.
                default:
                    unifiedPayState = "订单状态未知 " + payState;
            }
            // For a non-null input the result is never null or empty, since every case and the
            // default assign a non-empty string.
            return unifiedPayState;
        }
    }

    /**
     * 查询渠道的业务码
     */
    public static class QueryBizKind {
        /**
         * 白条业务码
         */
        public static final String WHITE_ON_BUSINESS = "71";
        /**
         * 预消费业务码
         */
        public static final String PRE_CONSUMPTION = "72";

        /**
         * Query kind for the 好易联 wallet; unlike 71 and 72, it has no three-digit sub-kind in the
         * nested class below.
         */
        public static final String WALLET_HYL = "81";//好易联钱包

        /**
         * Each sub-kind extends a two-digit kind by one digit: 711 and 713 both start with 71, and
         * 712 starts with 72.
         */
        public static class SubIouQueryBizKind {
            /**
             * 白条被扫 白条对公 C扫B
             */
            public static final String SUB_BIZ_KIND_WHITE_ON_BUSINESS = "711";// 白条被扫 白条对公 C扫B
            /**
             * 预消费业务码,预存
             */
            public static final String SUB_BIZ_KIND_PRE_CONSUMPTION = "712";// 预消费被扫
            /**
             * 白条被扫 白条对私 C扫B
             */
            public static final String SUB_BIZ_KIND_WHITE_ON_PRIVATE = "713";// 白条被扫 白条对私 C扫B
        }

    }

    /**
     * 所有业务码
     */
    public static class BizCode {
        /**
         * 白条对公被扫支付
         */
        public final static String WHITE_ON_BUSINESS_PASSIVE_SCAN = "7102";

        /**
         * 白条对私被扫支付
         */
        public final static String WHITE_ON_PRIVATE_PASSIVE_SCAN = "7302";

        /**
         * 预消费被扫支付
         */
        public final static String PRE_CONSUMPTION_PASSIVE_SCAN = "7202";

        /**
         * 白条对私主扫支付
         */
        public final static String WHITE_ON_PRIVATE_SCAN = "7301";

        /**
         * 白条对私支付
         */
        public final static String WHITE_ON_PRIVATE_PUBLIC_PAY = "7303";
        /**
         * 白条APP内支付
         */
        public final static String WHITEBAR_APP_PAY = "7104";
        /**
         * 预消费APP内支付
         */
        public final static String PRE_CONSUMPTION_APP_PAY = "7204";
        /**
         * 对私APP内支付
         */
        public final static String WHITE_ON_PRIVATE_APP_PAY = "7304";

        /**
         * 钱包好易联APP内支付
         */
        public final static String WALLET_HYL_APP_PAY = "8104";

        /**
         * 根据支付类型业务码获得支付类型描述
         */
        public static String getBizCodePayTypeDesc(String payTypeDesc) {
            // Starts empty and stays empty when no case matches, so callers get "" rather than
            // null for an unknown code.
            String typeDesc = "";
            // The parameter holds a business code despite its name. Matching mixes literals with
            // constants. For example, WHITEBAR_APP_PAY equals "7104", so "7103" and "7104" share
            // one branch. A null argument throws NullPointerException from the string switch.
            switch (payTypeDesc) {
                // The three 白条 branches below all yield the same label, so a 7103, a 7204 or a
                // 7303 code each display as "白条支付".
                case "7103":
                case WHITEBAR_APP_PAY:
                    typeDesc = "白条支付";
                    break;
                case "7203":
                case PRE_CONSUMPTION_APP_PAY:
                    typeDesc = "白条支付";
                    break;
                // WHITE_ON_PRIVATE_PUBLIC_PAY is "7303" and WHITE_ON_PRIVATE_APP_PAY is "7304".
                case WHITE_ON_PRIVATE_PUBLIC_PAY:
                case WHITE_ON_PRIVATE_APP_PAY:
                    typeDesc = "白条支付";
                    break;
                // The listed codes beginning with 1 map to "微信支付" and those beginning with 2 map
                // to "支付宝支付". Only the exact values listed match, so "1001" or "2004" fall through
                // to the empty result.
                case "1000":
                case "1003":
                case "1004":
                case "1005":
                case "1006":
                    typeDesc = "微信支付";
                    break;
                case "2003":
                case "2005":
                case "2006":
                    typeDesc = "支付宝支付";
                    break;
                // "8104" is written as a literal here although it equals WALLET_HYL_APP_PAY, and
                // either spelling reaches the same case. Adding the constant as another label
                // beside the literal would be a duplicate case label, which does not compile.
                case "8103":
                case "8104":
                    typeDesc = "好易联钱包支付";
                    break;
                // The scan and passive-scan codes in this class (7102, 7202, 7302, 7301) have no
                // case, so they also return "".
                default:
                    break;
            }
            return typeDesc;
        }
    }

    // 好易联的钱包状态
    public static class HYLWalletStatus {
        /**
         * 暂无好易联钱包可用
         */
        public static final String HYL_WALLET_STATUS_NOT_AVAILABLE = "1002";
        /**
         * 无钱包可用状态码
         */
        public static final String HYL_WALLET_STATUS_NONE = "1000";

        /**
         * 有钱包可用状态码
         */
        public static final String HYL_WALLET_STATUS_HAS_AVAILABLE = "1100";

    }

    // 白条的状态
    public static class WhitebarStatus {
        /**
         * 白条不可用
         */
        public static final String WHITEBAR_STATUS_NOT_AVAILABLE = "1002";
        /**
         * 白条未开通
         */
        public static final String WHITEBAR_STATUS_NOT_OPEN = "1001";
        /**
         * 白条待审批
         */
        public static final String WHITEBAR_STATUS_NOT_APPROVALING = "1003";
        /**
         * 无白条可用状态码
         */
        public static final String WHITEBAR_STATUS_NONE = "1000";

        /**
         * 白条资金不足
         */
        public static final String WHITEBAR_STATUS_NOT_SUFFICIENT_FUNDS = "1101";
        /**
         * 白条资金不足，建议额度提升
         */
        public static final String WHITEBAR_STATUS_NOT_SUFFICIENT_FUNDS_INCREASE = "1102";

        /**
         * 有白条可用状态码
         */
        public static final String WHITEBAR_STATUS_HAS_AVAILABLE = "1100";
    }
}
