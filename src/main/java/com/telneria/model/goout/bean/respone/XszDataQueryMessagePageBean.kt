/*
 * Mutable data holder for a paged response, with page counters beside one condition object and a
 * list of records. Each is a flat set of fields with nested beans for extra info and name–value
 * content lines. There are no methods, so nothing checks the values. Every reference starts as
 * null and every number as zero, so readers must null-check before use. Records carry more fields
 * than the condition, and use their own nested extra-info and content classes plus imported
 * travel-info and reference types.
 */
package com.telneria.model.goout.bean.respone

import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.lib.common.module_base.entity.XszReferenceBean

class XszDataQueryMessagePageBean {
    var condition: ConditionBean? = null
    var total = 0
    var current = 0
    var pages = 0
    var row = 0
    /**
     * Null, not empty, when no list was set, so readers must handle both null and an empty list.
     */
    var records: List<RecordsBean>? = null

    class ConditionBean {
        var messageCode: String? = null
        var userCode: String? = null
        var companyCode: String? = null
        var identityNumber: String? = null
        var userName: String? = null
        var messageTitle: String? = null
        var messageStyle: String? = null
        var messageType: String? = null
        var messageRead = 0
        var unReadMessageCount = 0
        var updateTime: Long = 0
        var extendInfo: ExtendInfoBean? = null
        var noInterruption: String? = null
        var contentList: List<ContentListBean>? = null

        /**
         * Its reference uses the local ReferenceBean, while RecordsBean's extra info points at the
         * imported XszReferenceBean, so the two are not interchangeable.
         */
        class ExtendInfoBean {
            /**
             * clientId :
             * h5Link :
             * action :
             * reference : {"referenceType":"","referenceId":"","summary":""}
             */
            var clientId: String? = null
            var h5Link: String? = null
            var action: String? = null
            var reference: ReferenceBean? = null
        }

        class ContentListBean {
            var contentName: String? = null
            var contentValue: String? = null
        }

        class ReferenceBean {
            var referenceType: String? = null
            var referenceId: String? = null
            var summary: String? = null

        }
    }

    class RecordsBean {
        var messageCode: String? = null
        var userCode: String? = null
        var companyCode: String? = null
        var identityNumber: String? = null
        var userName: String? = null
        var messageTitle: String? = null
        var messageStyle: String? = null
        var messageType: String? = null
        var messageRead = 0
        var unReadMessageCount = 0
        var updateTime: Long = 0
        var extendInfo: ExtendInfoBeanX? = null
        var noInterruption: String? = null
        var closeType = 0
        var sendType: String? = null
        /**
         * Two lists of the same item type sit side by side, and nothing here fills one from the
         * other or keeps them in step.
         */
        var messageContentList: List<ContentListBeanX>? = null
        var contentList: List<ContentListBeanX>? = null
        var messageTypeName: String? = null
        var itemType = 0
        var sourceType: String? = null
        var isUsed = 0
        var messageTime: Long = 0
        var messageTravelInfo: XszMessageTravelInfoBean? = null
        var thirdCode: String? = null

        class ExtendInfoBeanX {
            /**
             * clientId :
             * bClientId :
             * h5Link :
             * action :
             * reference : {"referenceType":"","referenceId":"","summary":""}
             */
            var clientId: String? = null
            /**
             * The JvmName annotations pin the JVM accessors to getbClientId and setbClientId
             * instead of the default getBClientId and setBClientId, so Java-side callers must use
             * these exact names.
             */
            @get:JvmName("getbClientId")
            @set:JvmName("setbClientId")
            var bClientId: String? = null
            var h5Link: String? = null
            var action: String? = null
            var reference: XszReferenceBean? = null
            var nativeInfo: NativeInfo? = null
        }

        class NativeInfo {
            var activity: String? = null
        }


        class ContentListBeanX {
            var contentName: String? = null
            var contentValue: String? = null
        }


    }
}
