/*
 * Immutable record of a single message entry, carried in BatchSendMsg's messageList.
 */
package com.telneria.xinyoulib.api.bean

data class BatchSendMessage(
    val body: String,
    val forwardId: String,
    val remoteExt: String,
    val subType: Int,
    val type: Int
)
