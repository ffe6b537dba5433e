/*
 * Groups fixed codes under nested objects: integer environment codes, approval and verification
 * status codes, channel strings, and key names for SP caching. Each value is a compile-time
 * constant, so it can be used in when branches and annotation arguments.
 */
package com.telneria.lib.common

object Const {
    /**
     * 开发环境
     */
    const val ENVIRONMENT_DEV = 1

    /**
     * 测试环境
     */
    const val ENVIRONMENT_TEST = 2

    /**
     * 最新环境
     */
    const val ENVIRONMENT_BEST = 3

    /**
     * 正式环境
     */
    const val ENVIRONMENT_ONLINE = 4

    /**
     * Codes run 1 to 6 and then jump to 100; 6 also appears in GoOutApprovalState with a different
     * meaning, so the object a code is read from decides what it means.
     */
    object XszApproval {
        const val APPROVAL_WATI = 1 //待提交
        const val APPROVAL_DOING = 2
        const val APPROVAL_SUCCESS = 3
        const val APPROVAL_FAILED = 4
        const val APPROVAL_CANCLE = 5
        const val APPROVAL_DELETE = 6//删除
        const val APPROVAL_TRANSFER = 100//转移
    }

    object GoOutApprovalState {
        const val APPROVAL_CLAIM = 6 //已认领
        const val APPROVAL_INVALID = 7 //已失效
    }

    /**
     * Both channel values are strings, so they must be compared as text.
     */
    object XszConst {
        const val CHANNEL = "szfl" // 渠道号
        const val CHANNEL_BUSINESS_INDEX = "20" // 渠道号
    }

    /**
     * @desc SP 缓存
     */
    object SPKey {
        /**
         * Each key's value is the same text as its constant name.
         */
        const val SP_KEY_LAST_LOGINNAME = "SP_KEY_LAST_LOGINNAME"

        const val GOOUT_TravelRegister = "GOOUT_TravelRegister"

        const val GOOUT_APPLY_CASE = "GOOUT_APPLY_CASE"

        const val GOOUT_Month_Money = "GOOUT_Month_Money"

    }

    /**
     * Statuses start at 0, unlike the approval codes, which start at 1.
     */
    object VerifyStatus {
        /**
         * 未打卡
         * */
        const val VERIFY_STATUS_NO_VERIFY = 0

        /**
         * 已核实
         * */
        const val VERIFY_STATUS_HAS_CONFIRM = 1

        /**
         * 已驳回
         * */
        const val VERIFY_STATUS_HAS_REJECT = 2

        /**
         * 系统作废
         * */
        const val VERIFY_STATUS_SYSTEM_VOID = 3

        /**
         * 订单异常
         */
        const val VERIFY_STATUS_ORDER_EXCEPTION = 4
    }
}
