/*
 * Groups request fields with a mutable JielongDetail list that callers can change after
 * construction.
 */
package com.telneria.xinyoulib.api.bean

import com.telneria.xinyoulib.chat.bean.JielongDetail

data class JieLongAddRequestInfo(
        val id:String,
        val groupId: String,
        val scene: Int,
        val userName: String,
        val jielongDetailList:MutableList<JielongDetail>
){
    /**
     * These body properties start null and are left out of equals, hashCode, copy and toString.
     */
    var toId: String? = null
    var toName: String? = null
    var title: String? = null
    var example: String? = null
}
