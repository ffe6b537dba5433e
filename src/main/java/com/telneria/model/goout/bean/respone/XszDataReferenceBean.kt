/*
 * Serializable reference record pairing type, id and summary with destination city, source and a
 * message time defaulting to zero.
 */
package com.telneria.model.goout.bean.respone

import java.io.Serializable

class XszDataReferenceBean : Serializable {
    var referenceType: String? = null
    var referenceId: String? = null
    var summary: String? = null
    var destCity: String? = null

    var businessSource: String? = null

    var messageTime: Long = 0 //消息创建时间
}
