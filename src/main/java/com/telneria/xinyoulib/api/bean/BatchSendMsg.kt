/*
 * Groups one user's message entries and MsgTranspond entries under a single busType code.
 */
package com.telneria.xinyoulib.api.bean

data class BatchSendMsg (
    val busType: Int,
    val messageList: List<BatchSendMessage>,
    val msgTranspondList: List<MsgTranspond>,
    val userId: String,
    val userName: String
)
