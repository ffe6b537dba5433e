/*
 * Holds one message entry from a list response and also acts as a multi-type adapter item. The
 * same object is both parsed data and a list row, and its view type comes from itemType.
 */
package com.telneria.model.assistant.respone

import com.telneria.lib.common.module_base.entity.XszContentListBean
import com.telneria.lib.common.module_base.entity.XszExtendInfoBean
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.lib.network.xxp.network.IBaseResponseBean
import com.chad.library.adapter.base.entity.MultiItemEntity

class XszDataQueryMessageListBean : IBaseResponseBean, MultiItemEntity {
    var messageCode: String? = null
    var messageTitle: String? = null
    var messageContentList: List<XszContentListBean>? = null
    var contentList: List<XszContentListBean>? = null
    var extendInfo: XszExtendInfoBean? = null
    var noInterruption: String? = null
    var isUsed: Int = 0
    var closeType: Int = 0
    var sendType: String? = null
    var messageStyle: String? = null
    var messageTypeName: String? = null
    /**
     * Starts as an empty string, while the other optional strings start as null, so checks for a
     * missing value must handle both.
     */
    var messageType: String? = ""
    var messageTime: Long = 0
    var updateTime: Long = 0
    var userCode: String? = null
    var companyCode: String? = null
    /**
     * Plain Int flags and counts default to 0 when the response leaves them out.
     */
    var messageRead: Int = 0
    var unReadMessageCount: Int = 0
    var messageTravelInfo: XszMessageTravelInfoBean? = null
    var thirdCode: String? = null
    var identityNumber: String? = null
    var sourceType: String? = null
    var userName: String? = null
    /**
     * Starts at 0, so every message shares one view type until some code assigns another.
     */
    override var itemType: Int = 0
}
