/*
 * Holds one month's quota figures as plain data: overall totals and a status, a list of per-type
 * quota entries with balances and order info, and a list of user quota type settings. The two
 * nested lists are independent, with no code linking entries between them. isShowModel is derived
 * from data alone, so it is true only when CommonUtils.isListEmpty reports that list as non-empty.
 */
package com.telneria.lib.common.module_base.bean.response

import com.telneria.lib.common.module_base.utils.CommonUtils
import java.io.Serializable

class XszDataMonthQuotaListBean {

    /**
     * Other code can read these totals but not assign them, and each one starts at 0.0.
     */
    var total = 0.0
        private set
    var totalAvailable = 0.0
        private set
    var totalUsed = 0.0
        private set
    var dataType = 0
    var status = 0
        private set
    var data: List<DataBean>? = null
    var userQuotaTypeList: List<UserQuotaTypeListBean>? = null
    /**
     * Recomputed on every read, so it follows any later reassignment of data.
     */
    val isShowModel: Boolean
        get() = !CommonUtils.isListEmpty(data)

    class UserQuotaTypeListBean {
        var budget = 0.0
        var budgetStatus = 0
        var companyCode: String? = null
        var feeType: String? = null
        var isOverspend = 0
        var maxLimit = 0
        var orderInfoBeanString: String? = null
            private set
        var orderTypeInfoList: List<OrderTypeInfoListBean>? = null
        var parentQuotaType: String? = null
        var quotaTitle: String? = null
        var quotaType: String? = null
        var quotaTypeCode: String? = null
        var quotaTypeName: String? = null
        var sort = 0
        var id = 0
        var imgUrl: String? = null

        class OrderTypeInfoListBean {
            var code: String? = null
            var name: String? = null
        }
    }

    /**
     * Unlike UserQuotaTypeListBean, it is Serializable. Its nested OrderInfoBean is Serializable
     * too, which lets an orderInfo list be serialized along with it.
     */
    class DataBean : Serializable {
        var bannerImgUrl: String? = null
        var bannerTitle: String? = null
        var employeeCode: String? = null
        var imgUrl: String? = null
        var prohibit: String? = null
        var quotaEmployeeCode: String? = null
        var clientIds: List<String>? = null
        var quotaType: String? = null
        var quotaTypeCode: String? = null
        var quotaTypeName: String? = null
        var linkAdderss: String? = null
        var sort = 0
        var availableQuota = 0.0
        var frozenQuota = 0.0
        var totalQuota = 0.0
        var selectStation = false
        var orderInfo: List<OrderInfoBean>? = null

        class OrderInfoBean : Serializable {
            var orderId = 0
            var orderName: String? = null
        }
    }
}
