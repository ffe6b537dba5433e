package com.telneria.model.goout.bean.respone

/**
 * @Description  出差补助 是否超标：success 为 false 时 message 说明原因
 */
class XszCheckSubsidyBean {
    var success = false
    var message: String? = null
}
