/*
 * Data class for one message record with an ExtendInfo payload; shoeMoney is the only field that
 * can change after construction.
 */
package com.telneria.model.assistant.respone

/**
 * Changing shoeMoney changes equals and hashCode, so don't mutate an instance kept in a hash-based
 * set or map.
 */
data class Record(
	val closeType: Int,
	val companyCode: String,
	val extendInfo: ExtendInfo,
	val id: Int,
	val identityNumber: String,
	val isCollection: Int,
	val isUsed: Int,
	val messageCode: String,
	val messageRead: Int,
	val messageTime: Long,
	val messageTitle: String,
	val messageType: String,
	val pageNum: Int,
	val row: Int,
	val sendType: String,
	val sourceType: String,
	val updateTime: Long,
	val userCode: String,
	val userName: String,
	var shoeMoney:Boolean
)
