/*
 * Maps welfare types to server type strings, with separate entries for the SUBSIDY_-prefixed codes
 * and the older unprefixed ones.
 */
package com.telneria.model.assistant.entity

/**
 * @Description: 福利的枚举
 */
 enum class XszLBSEnum(private val value: String) {
    /**
     * 服务器上福利的type对应的类型
     */
    LBSType("SUBSIDY_LBS"),
    GWCType("SUBSIDY_GWC"),
    TravelOrderType("SUBSIDY_TRAVELORDER"),
    //旧的类型
    OldLBSType("LBS"),
    OldGWCType("GWC"),
    OldTravelOrderType("TravelOrder");


    fun value(): String {
        return value
    }
}
