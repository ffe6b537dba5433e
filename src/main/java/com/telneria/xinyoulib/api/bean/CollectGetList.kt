/*
 * Only userId is set by the constructor; reading any lateinit field before assigning it throws
 * UninitializedPropertyAccessException.
 */
package com.telneria.xinyoulib.api.bean

class CollectGetList(val userId:String) {
    lateinit var endId:String
    lateinit var keyword:String
    lateinit var type:String
    lateinit var subTypeList:String
}
