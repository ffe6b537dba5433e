/*
 * Bundles six non-null fields for one request, including a read-only JielongDetail list.
 */
package com.telneria.xinyoulib.api.bean

import com.telneria.xinyoulib.chat.bean.JielongDetail

data class JieLongCreateRequestInfo(
        val example: String,
        val groupId: String,
        val jielongDetailList: List<JielongDetail>,
        val title: String,
        val userId: String,
        val userName: String
)
